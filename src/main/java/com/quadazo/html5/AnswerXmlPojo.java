/*
 * Holds one answer choice: its number and its body text.
 */
package com.quadazo.html5;

public class AnswerXmlPojo {
    /** 回答番号 */
    public String number;
    /** 回答本文 */
    public String body;
}
