// Stand-in for the Letv pay SDK's order (see com.letv.letvsdk.LetvSDK): it keeps what the game fills in.
package com.letv.lepaysdk.smart;

import java.util.LinkedHashMap;
import java.util.Map;

public class LePayInfo {
    private final Map<String, String> fields = new LinkedHashMap<String, String>();

    public void setLetv_user_access_token(String value) {
        fields.put("token", value);
    }

    public void setLetv_user_id(String value) {
        fields.put("user", value);
    }

    public void setNotify_url(String value) {
        fields.put("notify", value);
    }

    public void setCooperator_order_no(String value) {
        fields.put("order", value);
    }

    public void setPrice(String value) {
        fields.put("price", value);
    }

    public void setProduct_name(String value) {
        fields.put("product", value);
    }

    public void setProduct_desc(String value) {
        fields.put("desc", value);
    }

    public void setPay_expire(String value) {
        fields.put("expire", value);
    }

    public void setProduct_id(String value) {
        fields.put("productId", value);
    }

    public void setCurrency(String value) {
        fields.put("currency", value);
    }

    public void setProduct_urls(String value) {
        fields.put("urls", value);
    }

    public void setExtro_info(String value) {
        fields.put("extra", value);
    }

    public String get(String field) {
        return fields.get(field);
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
