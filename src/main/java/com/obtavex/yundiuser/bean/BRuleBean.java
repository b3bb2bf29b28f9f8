/*
 * Pairs a rule's text with a URL string in a serializable bean; the only constructor sets both,
 * and the setters can replace either.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

public class BRuleBean implements Serializable {

    private String ruleText;
    private String url;

    public BRuleBean(String ruleText,String  url){
        this.ruleText=ruleText;
        this.url=url;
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
