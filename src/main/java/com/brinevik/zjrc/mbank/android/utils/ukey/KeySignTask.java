/*
 * Runs one U-key operation as an AsyncTask. onPreExecute shows the wait dialog, and doInBackground
 * calls the shared driver to change the PIN when mode is 1 or otherwise to sign with SM2/SM3.
 * onPostExecute turns the returned code into an alert. The driver reports the real outcome later
 * through KeyCallbackAdapter, which uses the package-private helpers and callback. The helpers
 * post Runnables to the UI thread that share the activity and progressDialog fields with this
 * task. setCallback must be called before a success arrives.
 */
package com.brinevik.zjrc.mbank.android.utils.ukey;

import android.app.Activity;
import android.os.AsyncTask;

import com.seltarix.bluekey.ZJNXIUKeyInterface;
import com.jsyh.device.key.BOCCallback;
import com.jsyh.device.key.BockeyAlgorithm;
import com.jsyh.device.key.JSYHbank_wd;
import com.jsyh.device.key.KeyCodeException;
import com.jsyh.device.key.KeyDriver;
import com.brinevik.log.Logger;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.android.widget.WaitDialog;
import com.brinevik.zjrc.mbank.android.utils.DialogUtil;

public class KeySignTask extends AsyncTask {
    
    //模式，签名或改密 mode 等于1用于改密， mode=0 用于签名 default=0
    private int mode = 0;
    /**
     * Shared by all tasks and created by the first constructor; close clears it, so the next
     * constructor builds a new one.
     */
    private static KeyDriver driver = null;
    private String cardNo, signData, pin;

    Activity activity;
    /**
     * Created lazily by ProgressShowTask on the UI thread and read by ProgressDismissTask.
     */
    WaitDialog progressDialog;
    
    ZJNXIUKeyInterface.OnSafeCallback<String> callback;
    /**
     * The adapter keeps this task so driver callbacks can reach its dialog, callback and activity.
     */
    private BOCCallback keyCallback = new KeyCallbackAdapter(this);
    
    /**
     * Only prepares the driver; activity stays null, so this instance cannot use the UI helpers.
     */
    public KeySignTask(){
        if(driver == null){
            driver = new JSYHbank_wd();
        }
    }

    public KeySignTask(
        Activity activity,
        String cardNo,
        String signData,
        String pin,
        int mode)
    {
        this.activity = activity;
        this.cardNo = cardNo;
        this.signData = signData;
        this.pin = pin;
        this.mode = mode;
        
        if(driver == null){
            driver = new JSYHbank_wd();
        }
    }

    void dismissProgress()
    {
        // Posted to the UI thread so callers on the background thread or in driver callbacks can
        // use it.
        activity.runOnUiThread(new ProgressDismissTask(this));
    }

    
    void showProgress(String s)
    {
        activity.runOnUiThread(new ProgressShowTask(this, s));
    }

    void showToast(String s)
    {
        activity.runOnUiThread(new ToastShowTask(this, s));
    }

    /**
     * 调用Ukey进行改密或签名
     * @return "-1" 表示调用成功，否则为错误码
     */
    protected String runKeyOperation(Void... params)
    {
        try
        {
            // Any mode other than 1 signs; note that modifyPIN takes pin before signData while
            // sign takes signData first.
            if (mode == 1) {
                // 修改口令
                driver.modifyPIN(
                    activity,
                    cardNo,
                    pin,
                    signData,
                    UserLoginInfo.getInstances().getSessionId(),
                    keyCallback);

            } else {
                driver.sign(
                    activity,
                    cardNo,
                    signData,
                    pin,
                    UserLoginInfo.getInstances().getSessionId(),
                    BockeyAlgorithm.BOCSM2,
                    BockeyAlgorithm.BOCSM3,
                    keyCallback);
            }
            // "-1" only means the call went out; success or failure arrives through keyCallback.
            return "-1";
        }
        catch (KeyCodeException e)
        {
            // Converted to a decimal string so showResult can parse it back.
            String result = "" + e.getErrorCode();
            return result;
        }
    }

    /**
     * 关闭蓝牙Key连接并释放驱动
     */
    public void close()
    {
        try
        {
             // If BleClose throws, driver stays set, and any exception is swallowed here.
             driver.BleClose();
             driver = null;
        }
        catch (KeyCodeException ex1)
        {
            ex1.printStackTrace();
        }
        catch (Exception e)
        {
            
        }
    }
    
    public void setCallback(ZJNXIUKeyInterface.OnSafeCallback<String> callback)
    {
        this.callback = callback;
    }
    /**
     * -1 成功，其余错误码弹出对应提示
     *  3 设备忙
     * 14 设备电量不足，不能进行通讯
     * @param res 错误码字符串
     */
    protected void showResult(String res) {

        Logger.logErrorMessage("WQ","result:"+ res);
        dismissProgress();
        int result = Integer.parseInt(res);

        if (result != -1) {
            // The default text comes from a numeric resource id; codes 2, 3, 11 and 14 replace it,
            // and any other code keeps it.
            String message = activity.getResources().getString(2131165518);
            switch (result) {
                case 2:
                    message = activity.getResources().getString(R.string.jsyh_bluetooth_device_not_find);
                    break;
                case 3:
                    message = "设备忙";
                    break;
                case 11:
                    message = activity.getResources().getString(R.string.jsyh_request_param_error);
                    break;
                case 14:
                    message = "设备电量不足,不能进行通讯";
                    break;

                default:
                    break;
            }
            DialogUtil.showAlert(this.activity, message);
        }
        
    };

    @Override
    protected void onPreExecute() {
        // Opens the dialog with empty text; the driver's confirm callbacks fill in messages later.
        showProgress("");
    };

    @Override
    protected Object doInBackground(Object[] params) {
        return runKeyOperation();
    };

    @Override
    protected void onPostExecute(Object result) {
        // runKeyOperation always returns a numeric string, so the cast and parse in showResult
        // hold.
        showResult((String) result);
    };
    
}
