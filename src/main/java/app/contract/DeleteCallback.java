/*
 * Single action with three strings, the same shape as the parameters of
 * JointMemberService.createConversionCode.
 */
package app.contract;

public interface DeleteCallback {
    void createConversionCode(String str, String str2, String str3);
}
