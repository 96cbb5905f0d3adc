/*
 * Receives the WeChat SDK's callbacks. onCreate and onNewIntent pass each incoming intent to the
 * API, which calls back onResp. onResp records the reply in the static resp field, writes the code
 * preference for a login reply, and then closes the screen.
 */
package com.briveto.school.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.common.core.util.SpUtil;

/** WeChat's reply screen: keeps the reply for LoginActivity.onResume and stores each auth reply's code under "code", empty unless it is OK. */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Static so the reply outlives this activity, which finishes right after each reply. It holds
     * the last reply of any type, not only login replies.
     */
    public static BaseResp resp;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // An intent the API can't handle leaves nothing to wait for, so the screen closes at once.
        if (!api.handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        resp = baseResp;
        if (baseResp instanceof SendAuth.Resp) {
            SpUtil.putString("code", baseResp.errCode == BaseResp.ErrCode.ERR_OK ? ((SendAuth.Resp) baseResp).code : "");
        }
        finish();
    }
}
