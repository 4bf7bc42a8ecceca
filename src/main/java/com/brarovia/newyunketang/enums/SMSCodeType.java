/*
 * Names each kind of SMS verification request and the string code it carries, read through
 * getCodeType or the public field.
 */
package com.brarovia.newyunketang.enums;

/**
 * @description 验证码类型
 */


public enum SMSCodeType {
    REGISTER("getRegPhoneCode"),//注册
    FORGOT_PASSWORD("phoneGetPwd"),//忘记密码
    BIND_PHONE("getBindCode");//绑定/换绑手机号码

    public final String codeType;

    SMSCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getCodeType() {
        return codeType;
    }
}
