/*
 * Holds the integration version of each channel as public compile-time String constants, kept
 * apart from the int ids in CommonSdkChanleId. Entries are tied to channels by name only, and the
 * names follow no single pattern, so pairing a version with an id means reading both lists. Values
 * are plain text whose format varies from channel to channel.
 */
package cn.draritro.commonsdk.entry;

/**
 * Like the ids, these are constant expressions, so Java copies each string into classes compiled
 * against it; an edited version reaches them only after recompilation, and equal literals share
 * one interned String.
 */
public class CommonsdkVersionName {
    public static final String KKK_VersionName = "3.4";
    /**
     * Versions are not all dotted numbers: some carry letters, parentheses, underscores or a bare
     * digit string, so comparing them as numbers or splitting them on dots fails for several
     * entries.
     */
    public static final String QIHU360_VersionName = "1.2.2(426)";
    public static final String WANDOUJIA_VersionName = "4.0.7";
    public static final String GAME3G_VersionName = "5.2.8";
    public static final String SYZJ_VersionName = "2.4";
    public static final String ANFAN_VersionName = "2.4.1";
    public static final String DANGLE_VersionName = "4.2";
    public static final String BAIDU_VersionName = "3.6.3";
    public static final String TENGXUN_VersionName = "2.4.1";
    public static final String BAIDU91_VersionName = "3.2.6.3";
    public static final String HUAWEI_VersionName = "3.31.70.305";
    /**
     * The last part here is a letter, as it also is for YAOWAN_TENGXUN and CAOHUA_MSDK.
     */
    public static final String JINLI_VersionName = "3.0.9.y";
    public static final String KENO_VersionName = "3.3";
    public static final String XIAOMI_VersionName = "4.4.33";
    public static final String OPPO_VersionName = "2.0.0";
    public static final String UC_VersionName = "3.5.3.1";
    public static final String LENOVO_VersionName = "2.6.1";
    public static final String UNION_VersionName = "3.0.0";
    public static final String HTC_VersionName = "5.00.0009";
    public static final String YWAN_VersionName = "2.3";
    public static final String JRTT_VersionName = "3.0.6";
    public static final String VIVO_VersionName = "3.1.4";
    public static final String XUNLEI_VersionName = "2.0.4";
    public static final String YOULE_VersionName = "1.1";
    public static final String YOUMI_VersionName = "3.56";
    public static final String YYWAN_VersionName = "3.09";
    /**
     * GS and DDLE hold the same string, so a version value alone cannot tell these channels apart.
     */
    public static final String GS_VersionName = "1.0.19";
    public static final String DDLE_VersionName = "1.0.19";
    public static final String TianWan_VersionName = "1.0.5";
    public static final String CHANYOU_VersionName = "1.4";
    public static final String MEIZU_VersionName = "2.2";
    /**
     * YAOWAN_TENGXUN and CAOHUA_MSDK share this value as well.
     */
    public static final String YAOWAN_TENGXUN_VersionName = "2.5.4.a";
    public static final String UUCUN_VersionName = "3.1.2";
    public static final String ZHIDIAN_VersionName = "2.0.1";
    public static final String BAINA_VersionName = "2.3.2";
    public static final String FANYUE_VersionName = "2.7";
    public static final String COOLPAD_VersionName = "1.2.1";
    public static final String YIGUO_VersionName = "3.11";
    public static final String CASE7_VersionName = "1.1.0";
    public static final String ZHUODONG_VersionName = "2.1.10.3";
    public static final String YYHUI_VersionName = "4.0.3";
    public static final String JIFENG_VersionName = "4.2";
    public static final String ANJUBAO_VersionName = "1.2";
    public static final String DOUDOU_VersionName = "1.0.0.1";
    public static final String LEWAN_VersionName = "3.5";
    public static final String FANYUEDUOWAN_VersionName = "2.0";
    public static final String MOMO_VersionName = "4.10.0";
    public static final String HUANLIU_VersionName = "2.0";
    public static final String MOGOO_VersionName = "7.0";
    /**
     * Spelled MOGU360 here while the id is MOGOO360, so names cannot be matched to ids by simple
     * text substitution.
     */
    public static final String MOGU360_VersionName = "3.1";
    public static final String SDK4399_VersionName = "2.4.2.1";
    public static final String YOUKU_VersionName = "2.6";
    public static final String XMW_VersionName = "2.2.4";
    public static final String YOUZISDK_VersionName = "1.5.3";
    public static final String SDK65_VersionName = "1.6.1";
    /**
     * YOULONG here is YouLong in the id list, so matching names with case sensitivity misses it.
     */
    public static final String YOULONG_VersionName = "1.8";
    public static final String PPS_VersionName = "3.6.4";
    public static final String CAOHUA_VersionName = "2.3.1";
    public static final String CAOHUA_MSDK_VersionName = "2.5.4.a";
    public static final String KUGOU_VersionName = "5.4.3";
    /**
     * TENG3k has no suffix and has the same name as the int id in CommonSdkChanleId; the two
     * differ in type and class, so code using both must qualify which one it means.
     */
    public static final String TENG3k = "2.0.6";
    public static final String JDKJ_VersionName = "2.1.0";
    public static final String ZhangYue_VersionName = "1.0";
    public static final String QTLD_VersionName = "3.3";
    public static final String GAME37_VersionName = "2.1.1";
    public static final String Sina_VersionName = "1.0.3_112";
    /**
     * From here on, many entries use versionName with a lower-case v, mixed in with VersionName
     * ones.
     */
    public static final String ZLZS_versionName = "4.0.0";
    public static final String SDK_07073_versionName = "4.1.0";
    public static final String SoGou_VersionName = "1.4.30";
    public static final String DIYIQU_AB_VersionName = "3.4.6";
    public static final String LinYou_VersionName = "1.3.5";
    public static final String LinYouYJ_VersionName = "1.9";
    public static final String EWan_VersionName = "2.0.0";
    public static final String ZHUOYI_VersionName = "1.1.6";
    public static final String MZYW_VersionName = "2.02.1";
    public static final String BenShouJi_versionName = "1.1.14";
    /**
     * This value is a single eight-digit string with no dots.
     */
    public static final String ShouYouBang_versionName = "20150812";
    public static final String AnQu_versionName = "2.0";
    public static final String LieBao_versionName = "4.0.2";
    public static final String QianBao_versionName = "1.0.0";
    public static final String KuaiYong_versionName = "2.2.1";
    public static final String DuWan_versionName = "3.3.1";
    public static final String KaoPu_versionName = "5.1.4";
    public static final String Sdk_49you_versionName = "7.2.0";
    public static final String CC_SDK_versionName = "1.4.0";
    public static final String ShouMeng_versionName = "2.4.7";
    /**
     * Spelled huashuo here but huasuo in the id list.
     */
    public static final String huashuo_versionName = "1.2";
    public static final String DianDian_versionName = "2.0";
    public static final String DianDianLeGou_versionName = "2.0";
    public static final String chacha1_versionName = "2.0.1";
    public static final String QMYX_versionName = "1.0.1";
    public static final String LLKJ_versionName = "1.2.0";
    public static final String shunwang_versionName = "2.0.1";
    public static final String changmeng_versionName = "2.0.0";
    public static final String leshi_versionName = "1.2.2";
    public static final String XSCM_versionName = "1.1.0";
    public static final String AngDa_versionName = "1.3";
    public static final String PaoJiao_versionName = "2.6.6";
    /**
     * Only this name has a fully upper-case suffix.
     */
    public static final String M360_SOCIAL_DATA_VERSIONNAME = "1.0";

    /**
     * No IOS_ id, nor MoPin_IOS, Iphone51 or PADA, has an entry named for it in this class.
     */
    public static final String ANZHI_VersionName = "3.5.2";

    /**
     * Public constructor of a constants-only class; an instance holds nothing, and every value is
     * reached through the class.
     */
    public CommonsdkVersionName() {
        super();
    }
}
