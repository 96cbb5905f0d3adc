// Stand-in for JPush's CmdMessage: a command result; nothing here sends one.
package cn.jpush.android.api;

public class CmdMessage {
}
