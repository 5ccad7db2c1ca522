/*
 * Pairs the Android log tag with the priority level that HttpRequestLogger checks and logs at.
 */
package unnamed;

final class LogConfig {
    String tag;
    int level;
}
