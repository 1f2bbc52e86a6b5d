/*
 * Fetches two boolean flags from a server and caches them in shared preferences, where isShowVip
 * and isUseVip read them. loadIsFreeEncry posts the app name, version name and package name, and
 * its asynchronous callback writes both keys. Until a write happens, both readers return false.
 * Keys carry the app version code, so after an upgrade the app starts from false and fetches
 * again.
 */
package projectdemo.smsf.com.projecttemplate.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class FreeEncryUtils {
    /**
     * 判断是否用户加密
     */
    static String freeEncryTag =AppUtils.getAppVersionCode()+"_freeEncryTag";

    /**
     * 从网络库获取是否加密
     */
    public static void loadIsFreeEncry() {
        // Once the show flag is stored true, no request is made again for this version, so the use
        // flag keeps its last stored value.
        if (isShowVip()){
            return;
        }
        OkHttpUtils
                .post()
                .url("http://appin.example/api/WifiTask/getAppUserIsFreeEncry")
                .addParams("AppName",AppUtils.getAppName())
                .addParams("AppVersion",AppUtils.getAppVersionName())
                .addParams("PackageName",AppUtils.getAppPackageName())

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request resets both flags to false instead of keeping earlier
                        // values.
                        SPStaticUtils.put(freeEncryTag+"_isShowVip",false);
                        SPStaticUtils.put(freeEncryTag+"_isUseVip",false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // An empty body leaves both stored flags unchanged.
                            if(!TextUtils.isEmpty(response)){
                                // A body that fails to parse, or has no data object, throws here
                                // and lands in the catch, which stores false for both flags.
                                UserIsFreeBean userIsFreeBean=GsonUtils.fromJson(response,UserIsFreeBean.class);
                                //是否显示vip
                                SPStaticUtils.put(freeEncryTag+"_isShowVip",userIsFreeBean.getData().isLogin());
                                //是否开启vip功能
                                SPStaticUtils.put(freeEncryTag+"_isUseVip",userIsFreeBean.getData().isOpen());

                            }
                        }catch (Exception e){
                            SPStaticUtils.put(freeEncryTag+"_isShowVip",false);
                            SPStaticUtils.put(freeEncryTag+"_isUseVip",false);
                        }
                    }
                });
    }
    /**
     * Gson fills these fields from JSON keys of the same name, so Msg matches a key spelled with a
     * capital M.
     */
    static class UserIsFreeBean {

        private int code;
        private String Msg;
        private UserIsFree data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }

        public UserIsFree getData() {
            return data;
        }

        public void setData(UserIsFree data) {
            this.data = data;
        }

        public class UserIsFree {

            /**
             * Filled from the JSON keys isOpen and isLogin; a missing key leaves it false.
             */
            private boolean isOpen;
            private boolean isLogin;

            public boolean isOpen() {
                return isOpen;
            }

            public void setOpen(boolean open) {
                isOpen = open;
            }

            public boolean isLogin() {
                return isLogin;
            }

            public void setLogin(boolean login) {
                isLogin = login;
            }
        }
    }

    /**
     * Reads only the cached value, which changes once the loadIsFreeEncry callback runs.
     */
    public static boolean isShowVip(){
        return SPStaticUtils.getBoolean(freeEncryTag+"_isShowVip",false);
    }
    public static boolean isUseVip(){
        return SPStaticUtils.getBoolean(freeEncryTag+"_isUseVip",false);
    }
}
