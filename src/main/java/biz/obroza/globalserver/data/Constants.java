/*
 * Holds static string constants: four keys whose values match their own names, plus one fixed
 * phone-number string.
 */
package biz.obroza.globalserver.data;

public class Constants {
    public static final String SP_IS_START_FIRST = "SP_IS_START_FIRST";
    public static final String SP_REQUEST_TOKEN = "SP_REQUEST_TOKEN";
    public static final String SP_USER_PHONE = "SP_USER_PHONE";
    public static final String SP_USER_GRAD = "SP_USER_GRAD";
    public static final String SERVER_PHONE_NUM = "400-000-0000";
}
