/*
 * Lists report reasons, each with a display label and a checked flag. Enum constants are single
 * shared instances, so the flags act as process-wide selection state: set them with setIschecked,
 * read the choice with getCheckedContent, then reset with clearCheck.
 */
package com.dorvevan.dayi.bean.code;

/**
 * 举报内容
 * 
 */
public enum JuBaoType {
	LAJIGUANGGAO("垃圾广告", false),
	YINHUISEQING("淫秽色情", false),
	BUSHIXIANGXI("不实信息", false),
	RENSHENGGONJI("人身攻击", false),
	XIELOUYINSI("泄露隐私", false),
	MINGGANXINXI("敏感信息", false),
	XUJIANZHONGJIANG("虚假中奖", false),
	OTHER("其他", false);

	public String type = "";
	private boolean ischecked = false;

	private JuBaoType(String type, boolean ischecked) {
		this.type = type;
		this.ischecked = ischecked;
	}

	public boolean isIschecked() {
		return ischecked;
	}

	public void setIschecked(boolean ischecked) {
		this.ischecked = ischecked;
	}

	/**
	 * Returns the first checked label in declaration order, so if OTHER and LAJIGUANGGAO are both
	 * checked, the result is LAJIGUANGGAO's label; returns null when none is checked.
	 */
	public static String getCheckedContent() {
		for (JuBaoType jubao : JuBaoType.values()) {
			if (jubao.isIschecked()) {
				return jubao.type;
			}
		}
		return null;
	}

	/**
	 * 清除所有选中项
	 */
	public static void clearCheck() {
		for (JuBaoType jubao : JuBaoType.values()) {
			jubao.setIschecked(false);
		}
	}

	public enum JuBaoPageType {
		WEIBO("微博"),
		RIZI("日志"),
		YIYOUQUAN("yiyouquan"),
		CHADAOYUAN("茶道院"),
		CHICHAQU("吃茶去");

		public String pageType = "";

		JuBaoPageType(String pageType) {
			this.pageType = pageType;
		}
	}
}
