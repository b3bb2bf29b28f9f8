/*
 * Pairs a piece of rule text with a URL; both are set by the only constructor and can be replaced
 * later through the setters.
 */
package com.obtavex.user.base.bean;

import java.io.Serializable;

public class BRuleBean implements Serializable {

	private String ruleText;
	private String url;

	public BRuleBean(String ruleText, String url) {
		this.ruleText = ruleText;
		this.url = url;
	}

	public String getRuleText() {
		return ruleText;
	}

	public void setRuleText(String ruleText) {
		this.ruleText = ruleText;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
