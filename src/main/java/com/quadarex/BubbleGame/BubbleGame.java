/*
 * Hosts the native game engine and connects it to the payment, game and lifecycle SDKs. Native
 * code calls the static entry points BuyAction, Vibrate and ExtrasEvents, which store their
 * arguments in static fields and post a message to mHandler. handleMessage then opens the gold
 * dialog, starts an SDK payment, vibrates or logs. On payment success, payCallback reports back
 * through the native methods: a gold amount for the gold dialog, or the charge-point code with "0"
 * for any other code. All of this state is static and reaches the activity stored in onCreate, so
 * onCreate must run before any of these calls arrives.
 */
package com.quadarex.BubbleGame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import com.midedex.tall_sdk.activitylifecycle.ActivityLifeCycleSdk;
import com.midedex.tall_sdk.activitylifecycle.SdkInitCallBack;
import com.midedex.tall_sdk.game.SdkGame;
import com.midedex.tall_sdk.pay.PayCallBack;
import com.midedex.tall_sdk.pay.SdkPay;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class BubbleGame extends Cocos2dxActivity {
	
	/*
	 * C++ 传来的计费点
	 */
	public static final String SHOW_BUYGOLDS_DIALOG = "1018";
	public static final String SHOW_BUYGOLDS_NENGYUANHUISHOU = "1020";
	public static final String SHOW_BUY_MENGKAOLA = "1021";
	public static final String SHOW_BUY_WUXIANCHANGWANGLIBAO = "1022";
	public static final String SHOW_BUY_WUDICHUANGGUANLIBAO = "1023";
	
	public static final String SHOW_BUY_MIAOXINAGREN = "1024";

	
	/**
	 * SDK pay codes for the six gold packs. Row i of glodsInfo, and so of the dialog selection,
	 * maps to the i-th constant here.
	 */
	public static final String PC_JINBI500 = "1";
	public static final String PC_JINBI1000 = "2";
	public static final String PC_JINBI2200 = "3";
	public static final String PC_JINBI4800 = "4";
	public static final String PC_JINBI6500 = "5";
	public static final String PC_JINBI11000 = "6";
	
	// 计费点 -> sdk 支付代码
	public static final HashMap<String, String> paycodes = new HashMap<String, String>() {
		{
			// Maps a charge-point code from native code to the SDK pay code passed to toPay.
			// SHOW_BUYGOLDS_DIALOG has no entry because it goes through the gold dialog. Any other
			// unmapped code yields null.
			put(SHOW_BUYGOLDS_NENGYUANHUISHOU, "7");
			put(SHOW_BUY_WUDICHUANGGUANLIBAO, "8");
			put(SHOW_BUY_MENGKAOLA, "9");
			put(SHOW_BUY_MIAOXINAGREN, "10");
			put(SHOW_BUY_WUXIANCHANGWANGLIBAO, "11");
		}

	};
	
	/*
	 * 运营商代码 1:yidong 2:liantong 3:dianxin 4:other
	 */
	private static final String YI_DONG = "1";//中国移动
	private static final String LIAN_TONG = "2";//中国联通
	private static final String DIAN_XING = "3";//中国电信
	private static final String OTHER_PROVIDER = "4";//其他运营商
	

	/**
	 * Built on the first gold-dialog request and reused after that. onCreate resets it to null so
	 * a new activity gets a fresh builder bound to itself.
	 */
	static AlertDialog.Builder builder;
	static SdkPay mSdkPay;
	private static SdkGame mSdkGame;
	private ActivityLifeCycleSdk mActivityLifeCycleSdk;
	/**
	 * Message codes handled by mHandler. SHOW_VERIFY, sent by InputVerifyCode, has no case in
	 * handleMessage, so it reaches default and does nothing.
	 */
	public static final int  SHOW_VERIFY=10090;
	public static final int  ExtrasEvents=10089;
	public static final int SHOW_EXIT_DIALOG = 10086;
	public static final int SHOW_PAY_VIEW = 10087;
	public static final int VIBRATE = 10088;
	/**
	 * activity is set in onCreate. PAYCODE and the two event fields carry a native call's
	 * arguments to the handler. A second call made before its message is handled overwrites the
	 * first call's values.
	 */
	static Activity activity;
	static String PAYCODE;
	static String Extra_eventId;
	static String Extra_eventParam;
	/**
	 * Created with no Looper argument, so it binds to the looper of the thread on which this class
	 * is initialized. handleMessage runs the work queued by the static entry points.
	 */
	static Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SHOW_PAY_VIEW:
					showPayView();
					break;
				case SHOW_EXIT_DIALOG:
					showDialog();
					break;
				case VIBRATE:
					((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
					break;
				case ExtrasEvents:
					// 打点事件，只记录日志
					Log.d("eventId = ",
							"eventId = " + Extra_eventId + " eventParam = "
									+ Extra_eventParam);
					break;
				default:
					break;

			}
		}
	};

	@Override
	public void callBack() {

	}

	/**
	 * Implemented natively in the cocos2dcpp library, which the static block below loads.
	 */
	public static native void getOperatorCallback(String operator); // 获取运营商

	public static native void buyResultCallback(String payID, String result);// 支付结果通知
	
	public static native void closeAllSoundCallback(boolean closeed);//关闭所有背景音乐

	public static native void buyGoldSucess(int goldCount);
	
	
	static {
		System.loadLibrary("cocos2dcpp");
	}

	/*
	 * C++ call java 
	 * 
	 * 显示/隐藏广告
	 */
	public static void ShowAd() {

	}
	public static void HideAd() {

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Stored first so the static helpers and the handler can reach this activity. builder is
		// cleared so the gold dialog is rebuilt for this instance.
		activity = this;
		builder = null;

		
		
		mSdkGame = new SdkGame();
		mSdkPay = new SdkPay();
		mActivityLifeCycleSdk = new ActivityLifeCycleSdk();
		
		// getOper always returns YI_DONG, so native code is always told "1".
		String operator=getOper(activity);
		getOperatorCallback(operator); // JNI interface 运营商sdk  

		// Reports false to the native sound callback at startup.
		closeAllSoundCallback(false);
		
		// 主activity生命周期回调转给sdk，这里完成sdk初始化
		mActivityLifeCycleSdk.activityLifeCycle_onCreate(this, new SdkInitCallBack() {
			
			@Override
			public void initSuccess() {
				
				
			}
			
			@Override
			public void initFail() {

				
			}
		});
	}
	
    @Override    
    protected void onStart() {        
        super.onStart(); 
        mActivityLifeCycleSdk.activityLifeCycle_onStart();
    }    
    
    @Override    
    protected void onResume() {        
        super.onResume();
        mActivityLifeCycleSdk.activityLifeCycle_onResume();
    }   
    @Override    
    protected void onPause() {        
        super.onPause();   
        mActivityLifeCycleSdk.activityLifeCycle_onPause();
    }
    @Override    
    protected void onStop() {        
        super.onStop();
        mActivityLifeCycleSdk.activityLifeCycle_onStop();
    }
    @Override    
    protected void onDestroy() {        
        super.onDestroy();
        mActivityLifeCycleSdk.activityLifeCycle_onDestp();
    }
    

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView=new Cocos2dxGLSurfaceView(this);
		// Requests an RGB565 colour buffer with no alpha, a 16-bit depth buffer and an 8-bit
		// stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	protected static void showBuyGoldDialog() {
		if (builder == null) {
			builder = new AlertDialog.Builder(activity);
			// The list starts with row 0 checked. Each tap stores its row index in the static
			// select field.
			builder.setSingleChoiceItems(glodsInfo, 0, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					select = which;
				}
			});
			builder.setNegativeButton("购买", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Turns the row index into a pay code. It is stored statically so payCallback
					// can later tell which pack was bought: with select 2 it becomes "3", and a
					// later success reports 2200 gold.
					if (select == 0) {
						jinbi_payCode = PC_JINBI500;
					} else if (select == 1) {
						jinbi_payCode = PC_JINBI1000;
					} else if (select == 2) {
						jinbi_payCode = PC_JINBI2200;
					} else if (select == 3) {
						jinbi_payCode = PC_JINBI4800;
					} else if (select == 4) {
						jinbi_payCode = PC_JINBI6500;
					} else if (select == 5) {
						jinbi_payCode = PC_JINBI11000;
					}
					// A failed payment is ignored; only success reaches payCallback.
					mSdkPay.toPay(activity, new PayCallBack() {
						@Override
						public void paySuccess(String payId) {
							payCallback();
						}
						@Override
						public void payFail(String payId) {
						}
					}, jinbi_payCode);
				}

			});
			builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					select = 0;
					dialog.cancel();
				}
			});
		}
		// Each show builds a dialog with row 0 checked again, so select is reset to match it.
		select = 0;
		builder.show();
	}

	protected static void payCallback() {
		// PAYCODE still holds the charge point from the last BuyAction. For the gold dialog,
		// jinbi_payCode is turned into a gold count: "4" gives buyGoldSucess(4800). Any other
		// non-empty code is echoed with result "0". A null or empty PAYCODE reports nothing.
		if (PAYCODE != null && !"".equals(PAYCODE)) {
			if (SHOW_BUYGOLDS_DIALOG.equals(PAYCODE)) {
				if (PC_JINBI500.equals(jinbi_payCode)) {
					buyGoldSucess(500);
				} else if (PC_JINBI1000.equals(jinbi_payCode)) {
					buyGoldSucess(1000);
				} else if (PC_JINBI2200.equals(jinbi_payCode)) {
					buyGoldSucess(2200);
				} else if (PC_JINBI4800.equals(jinbi_payCode)) {
					buyGoldSucess(4800);
				} else if (PC_JINBI6500.equals(jinbi_payCode)) {
					buyGoldSucess(6500);
				} else if (PC_JINBI11000.equals(jinbi_payCode)) {
					buyGoldSucess(11000);
				}
			} else {
				buyResultCallback(PAYCODE, "0");
			}
		}
	}

	public static void makeToast(final String s) {
		// Posts the toast to the UI thread, so it can be called from other threads.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Shared by showBuyGoldDialog and payCallback. select is the checked row, and jinbi_payCode is
	 * the pay code last sent for a gold pack.
	 */
	static String jinbi_payCode = "";
	static int select = 0;
	/**
	 * Row labels for the gold dialog, in the same order as PC_JINBI500 through PC_JINBI11000.
	 */
	static final String[] glodsInfo = { 
    	"0.01元购买  500金币", 
    	"2元购买  1000金币", 
    	"4元购买  2200金币", 
    	"8元购买  4800金币",
    	"10元购买  6500金币",
    	"15元购买  11000金币",
    };
	/**
	 * 由 BuyAction 经 mHandler 调用，显示对应的支付界面
	 */
	public static void showPayView() {
		Log.d("PAYCODE =", PAYCODE);
		if (PAYCODE != null && !"".equals(PAYCODE)) {
			// SHOW_BUYGOLDS_DIALOG opens the gold choice dialog. Every other code goes straight to
			// toPay with its code from paycodes, so "1021" is paid as "9".
			if (SHOW_BUYGOLDS_DIALOG.equals(PAYCODE)) {
				showBuyGoldDialog();
			} else {
				if (SHOW_BUYGOLDS_NENGYUANHUISHOU.equals(PAYCODE)) {
					
				} else if (SHOW_BUY_MENGKAOLA.equals(PAYCODE)) {
					
				} else if (SHOW_BUY_WUDICHUANGGUANLIBAO.equals(PAYCODE)) {
					
				}
				mSdkPay.toPay(activity, new PayCallBack() {
					@Override
					public void paySuccess(String payId) {
						payCallback();
					}
					@Override
					public void payFail(String payId) {
					}
				}, paycodes.get(PAYCODE));
			}
		}
	}

	/**
	 * Ends the process immediately through System.exit. SHOW_EXIT_DIALOG messages run this.
	 */
	public static void showDialog() {
		System.exit(0);
	}

	/*
	 * 得到运营商，固定返回中国移动
	 */
	public static String getOper(Context context) {
		return YI_DONG;
	}
	/**
	 * 输入验证码
	 */
	public static void InputVerifyCode(){
		Log.d("InputVerifyCode", "InputVerifyCode");				
		mHandler.sendEmptyMessage(SHOW_VERIFY);
	}
	public static void ExitGame(){
		Log.d("ExitGame", "ExitGame");
		// Runs directly on the caller's thread, unlike the entry points that post to mHandler. It
		// needs the activity and SDK set by onCreate.
		mSdkGame.exitGame(activity);
	}
	/**
	 * C++ 请求震动，消息交给 mHandler
	 */
	public static void Vibrate(){
		mHandler.sendEmptyMessage(VIBRATE);
	}

	public static void BuyAction(String payCode) {
		Log.d("TAG", "BuyAction = " + payCode);
		// Stored before posting, because showPayView and payCallback read it later.
		// BuyAction("1018") opens the gold dialog; BuyAction("1022") pays with SDK code "11".
		PAYCODE = payCode;
		
	    mHandler.sendEmptyMessage(SHOW_PAY_VIEW);
	}
	/**
	 * C++ 上报的打点事件，交给 mHandler 记录日志
	 */
	public static void ExtrasEvents(String eventId,String eventParam){
		Extra_eventId=eventId;
		Extra_eventParam=eventParam;
	    mHandler.sendEmptyMessage(ExtrasEvents);
		
	}
}
