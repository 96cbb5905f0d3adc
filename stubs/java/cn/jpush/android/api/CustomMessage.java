// Stand-in for JPush's CustomMessage: a custom (in-app) message; nothing here sends one.
package cn.jpush.android.api;

public class CustomMessage {
}
