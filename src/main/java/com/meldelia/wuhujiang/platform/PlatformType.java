/*
 * Defines integer codes as public static final int fields, which the inline comments label as
 * distribution channels; there are no methods and no state, so any use is a comparison of a plain
 * int with these values. Values run from 1 to 242, plus one at 10001, and are listed in no numeric
 * order. They are not all distinct. Each field is a compile-time constant, so Java copies its
 * value into every class that reads it, and a changed number reaches those classes only after they
 * are recompiled.
 */
package com.meldelia.wuhujiang.platform;

/**
 * Every member is static, so an instance carries no data; read the values as PlatformType.NAME.
 */
public class PlatformType {
	/**
	 * The only value above 242 in this class, since every other code lies between 1 and 242; a
	 * range check written for the smaller codes would leave this one out.
	 */
	public static final int POOLSDK = 10001;
	public static final int Youai9133 = 1;// 9133渠道
	/**
	 * Carries the same inline label as the constant above but a different value, 70 against 1, so
	 * the label alone does not pick out one code.
	 */
	public static final int Youai9133_googleplay = 70;// 9133渠道
	public static final int Youai9133b = 17;
	public static final int ChongChong = 2;

	public static final int ChongChong_JSLM = 230;

	public static final int ZhiJian = 3; // 至尖渠道
	public static final int Q7725 = 6; // 7725渠道
	/**
	 * Suffixed variants get unrelated numbers, such as 179, 182 and 183 next to the base value 6,
	 * so no arithmetic maps a variant back to its base; each must be compared on its own.
	 */
	public static final int Q7725_iplay = 179;
	public static final int Q7725_jodo = 182;
	public static final int Q7725_pubgame = 183;
	public static final int A49you = 7;
	public static final int DownJoy = 8;// 当乐网渠道
	public static final int WANDOUJIA = 9; // 豌豆荚渠道
	public static final int JiFeng_RXDHG = 125;
	public static final int Tencent_RXDHG = 126;
	public static final int lyhd_360 = 127;
	public static final int WoShop_RXDHG = 128;

	public static final int OUWAN_RXHG = 122;
	public static final int PPTV_RXHG = 134;

	public static final int XiaoMi = 11;

	public static final int UC = 12;
	public static final int UC_MS = 142;
	public static final int Coco = 14;
	public static final int VIVO = 15;
	public static final int MuZhiWan = 16;
	public static final int OUWAN = 18; // 欧万渠道
	public static final int HuaWei = 5; // 华为渠道
	public static final int anzhi = 19;
	public static final int ZeYu6637 = 44; // 泽鱼

	public static final int YaYaWan = 21; // yayawan
	public static final int YaYaWan_02 = 222;

	public static final int QiTianAndroid = 23; // 奇天android
	public static final int HAODONG = 24; // HAODONG渠道
	public static final int KKKWan_3k = 25; // KKKWan—3K渠道
	public static final int KKKWan_3k_lvbu = 34; // KKKWan—3K吕布渠道
	public static final int KKKWan_xiaomi = 29; // KKKWan—3K小米渠道
	public static final int KKKWan_baidu = 31; // KKKWan--baidu渠道
	public static final int KKKWan_aibei = 198;
	public static final int KKKWan_Tencent = 105;
	public static final int KKKWan_Tencent_ljsg = 111;
	public static final int KKKWan91_LJSG = 101;
	public static final int KKK_91_TTZLB = 93;
	public static final int KKKWan_diandian = 220; // KKKWan--点点
	public static final int Original91 = 120;
	public static final int LianXu = 20;
	public static final int BAIDU_91 = 26;
	public static final int Qihoo360 = 27;
	public static final int CaoHua_baofeng = 153;
	public static final int Meizu_baofeng = 185; // 暴风魅族
	public static final int i9133_baofeng = 169;
	public static final int baofeng_360 = 149; // 暴风渠道360
	public static final int LIANXU_360 = 59;// 360渠道
	public static final int COOLPAD = 90;
	public static final int COOLPAD_baofeng = 150; // 暴风酷派
	public static final int EFUN_TAIWEN = 140;
	public static final int KKK_360 = 143;

	public static final int Chixiao_58play = 216; // 58play
	public static final int HuaWei_baofeng = 191; // 暴风华为
	public static final int KouDai_baofeng = 206;
	public static final int Oppo_baofeng = 161; // 暴风 Oppo

	public static final int Vivo_baofeng = 147; // 暴风 VIVO
	public static final int MoFeng_baofeng = 227; // 暴风魔锋

	public static final int XinMaTai_JT_GW_YIHUAN = 193;
	public static final int XinMaTai_Korea = 209; // 新马泰-韩国

	public static final int a37Wan = 36; // 37wan渠道
	public static final int a65WAN = 64; // 65wan渠道
	public static final int a37Wan_NEW = 63;// 37wan新渠道
	public static final int baofeng_4399 = 151; // 暴风渠道 4399
	public static final int baofeng_CYGame = 234;
	public static final int SouWan = 77; // 搜玩渠道
	public static final int QITIQN_YINGYONGBAO = 33;
	public static final int DuoWanYY = 40;// DuoWanYY渠道
	public static final int DuoWanYY_baofeng = 180; // 暴风多玩语音
	public static final int m37wan_baofeng = 181; // 暴风37玩
	public static final int QiTian_baofeng = 174; // 暴风奇天
	public static final int baofeng_Efun = 226; // 暴风efunw
	public static final int baofeng_legame = 235;
	public static final int baofeng_Rus = 242; // 暴风俄罗斯渠道
	public static final int LianXu_oppo = 106;
	public static final int ay4399 = 117;
	public static final int JingYun = 37;
	public static final int Linyouhudong_uc = 118;
	public static final int Linyouhudong_youxigongchang = 79;
	public static final int PuFei_wdj = 104;
	public static final int SQWan_Whj = 115;
	public static final int WAMAI = 45; // 玩吗渠道
	public static final int WAMAI_RXDHG = 113;
	public static final int PiPaWang = 42;
	public static final int PT_5399 = 43;

	public static final int FenGei_WHSJ = 236;
	public static final int FenGei_KPWHJ = 237;

	public static final int QiTian = 47;// 奇天
	public static final int QiTianBaiDu = 56;
	public static final int QiJiaZi = 71;
	public static final int QiDian = 72;
	public static final int JINGWAN49 = 78;// 惊玩49
	public static final int JINGWANMM = 83;
	public static final int Jinwan_360 = 98;// 惊玩360
	public static final int JinWanBaiDu = 89;
	public static final int JinWanQiXiaZi = 86;// 惊玩骑虾仔
	public static final int JinWan_wdj = 100;// 豌豆荚
	public static final int JinWan_KuGou = 109;// 惊玩酷狗
	public static final int Jinwan_xiaomi = 99;
	public static final int JinWan_HuaWei = 84;
	public static final int ShouMeng = 22; // 手盟
	public static final int ShouMeng_Baidu = 103; // 手盟百度
	public static final int JinWang_SamSung = 94;
	public static final int KKK_WDJ_LJSG = 95;
	public static final int LIANXU_WDJ = 76;
	public static final int QITIAN_WDJ = 135;// 齐天wdj
	public static final int WAMAI_BAIDU = 96; // 玩吗百度渠道
	public static final int LEWAN = 195;// 乐玩
	public static final int HTC = 91;
	/**
	 * Holds 47, the same value as a constant declared earlier in this class. Java accepts this in
	 * separate fields, but one switch cannot list both as case labels, and a stored 47 cannot show
	 * which of the two was meant.
	 */
	public static final int KuDong = 47;
	public static final int HuanLiu = 51;
	public static final int YunYu = 50;
	public static final int YouYouCun = 52;
	public static final int LianXuDangLe = 54;
	public static final int LianXuPiPaWang = 55;
	public static final int XUNLEI = 57;
	public static final int SAMSUNG_RXDHG = 119;
	public static final int FanYue = 48;
	public static final int QiangQiang = 102;

	public static final int XINMATAI = 107;
	/**
	 * Same value, 107, as the constant just above, so the two names match each other in every
	 * comparison and the switch limit applies again.
	 */
	public static final int IOS_XinMaTai = 107;

	public static final int Samsung_baofeng = 194;
	public static final int XiaoMi_baofeng = 164;
	public static final int OuWan_baofeng = 188;
	public static final int YingYongBao_baofeng = 152;
	public static final int YiDongMM_baofeng = 184;
	public static final int ZhuoYou_baofeng = 163;
	public static final int XY_baofeng = 148;
	public static final int YingYongHui_baofeng = 177; // 暴风渠道应用汇
	public static final int LIANXU_BAIDU_91 = 30; // 连续百度91渠道
	public static final int LIANXU_LeHaiHai = 241;
	public static final int LIANXU_BAOFENG = 62; // 暴风渠道连续
	public static final int LIANXU_KUPAI = 138;
	public static final int Anzhi_baofeng = 155;
	public static final int Gfan_baofeng = 156;
	public static final int HTC_baofeng = 189; // 暴风渠道HTC

	public static final int MuZhiWan_baofeng = 166;
	public static final int MuZhiYouWan_baofeng = 167;
	public static final int Chongchong_baofeng = 168;
	public static final int PPTV_baofeng = 178; // 暴风PPTV
	public static final int WanDouJia_baofeng = 159; // 暴风渠道WanDouJia豌豆荚
	public static final int YingYongBao9133_baofeng = 186; // 暴风渠道YingYongBao应用宝9133
	public static final int YingYongBao9133_wuhujiang = 201;
	public static final int QITIAN_YINGYONGBAO_ZZZW = 60;
	public static final int YingBaoTong = 208;

	public static final int SHSTDragonfly_baofeng = 204;
	public static final int BaiDu91_baofeng = 170; // 暴风百度91

	public static final int TencentKaiPing = 13;
	public static final int doumi_baofeng = 202; // 暴风斗米

	public static final int XunLei_baofeng = 190;

	public static final int AiYouXi = 65;

	public static final int AIYOUXI_baofeng = 165;

	public static final int GuoPan_baofeng = 172;

	public static final int YingBaoTong_baofeng = 213;

	public static final int kkk_KuaiYong = 215;

	public static final int Game61 = 214;

	public static final int Go2play = 221; // GO2PLAY

	public static final int YueNan = 205;

	public static final int ShouYou_19 = 231; // 19手游

	public static final int LianXu_07073 = 240;// 07073

	public static final int LianXu_XiaoMi = 217;

	public static final int LianXu_BaiDu_DCB = 218;

	public static final int LianXu_Zhaole = 224;

	public static final int LiuLian_Keji = 225;

	public static final int LianXu_UC = 228; // UC连续

	public static final int LianXu_YYB = 229; // YYB连续

	public static final int MuMaYi_baofeng = 175;

	public static final int YouLong_baofeng = 145;

	public static final int baofeng_linyouhudong = 173;

	public static final int WanKe = 232; // 玩客

	public static final int XinMaTai_YinNi = 187;// 马泰印尼
	
	public static final int Lianxu_HaiMa = 137;
	
	public static final int NEWDOWNJOY = 66;
	
	public static final int LGMJT_BD_baofeng = 239;
	
	/**
	 * Before adding a code, search the whole class for the number: values are scattered out of
	 * order, the highest below 10001 is 242, and the compiler does not reject a repeat.
	 */
	public static final int LGMJT_YYB_baofeng = 238;
}
