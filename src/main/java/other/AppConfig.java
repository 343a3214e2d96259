/*
 * Reads system properties on every call, so a value set later, as AppTest does for qmdt.host,
 * applies from the next call.
 */
package other;

/**
 * desc   : App 配置，取自系统属性 qmdt.host（接口主机）与 qmdt.debug（调试模式）
 */
public final class AppConfig {

    public static boolean isDebug() {
        // A missing property gives true; any value other than "true", ignoring case, gives false.
        return Boolean.parseBoolean(System.getProperty("qmdt.debug", "true"));
    }

    public static boolean isLogEnabled() {
        return isDebug();
    }

    public static String getHostUrl() {
        return System.getProperty("qmdt.host", "http://127.0.0.1:8080/");
    }
}
