// Stand-in for the Baidu face SDK's FaceStatusNewEnum: the outcome a liveness check reports.
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum { OK, DetectRemindCodeTimeout }
