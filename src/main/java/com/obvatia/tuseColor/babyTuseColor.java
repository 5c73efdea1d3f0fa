/*
 * Hosts a Cocos2d-x game. It builds the GL view and loads the native library. On create it starts
 * Umeng analytics and initializes WindPPUtil with the QQ ad IDs. It exposes static methods for
 * native code: a back-button dialog, an open-day query and banner commands. These all use the
 * static _activity, so they need onCreate to have run first, and banner commands reach WindPPUtil
 * through aHandler.
 */
package com.obvatia.tuseColor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

import com.pp.sdk.WindPPUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.comm.DaTingUtil;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class babyTuseColor extends Cocos2dxActivity{

   public static Activity _activity;

   public static WebView _webView;
   @Override
   public Cocos2dxGLSurfaceView onCreateView() {
       // Colour and depth bits are 5-6-5 RGB with no alpha, a 16-bit depth buffer and an 8-bit
       // stencil buffer.
       final Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
       //this line is need on some device if we specify an alpha bits
       glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

       return glSurfaceView;
   }

   @Override
   public void onBackPressed() {
	   backButtonClicked();
   }

   @Override 
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) 
   {   
	   super.onRequestPermissionsResult(requestCode,permissions,grantResults);  
	   WindPPUtil.onRequestPermissionsResult(requestCode,permissions,grantResults, this);
   } 
   
   public static void backButtonClicked() {
		// The dialog is built on the UI thread because native callers run on the GL thread.
		_activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				WindPPUtil.dialog(_activity, R.drawable.icon);
			}
		});
	}
   
   private static final String mid = "YOUR_MI_APP_ID";
   private static final String midcha = "YOUR_MI_INTERSTITIAL_ID";
   private static final String midkai = "YOUR_MI_SPLASH_ID";
   private static final String midbanner_ = "YOUR_MI_BANNER_ID";  
   
   private static final String qid_ = "YOUR_QQ_APP_ID";
   private static final String qidcha = "YOUR_QQ_INTERSTITIAL_ID";
   private static final String qidcha_flash = "YOUR_QQ_SPLASH_ID";
   private static final String qidbanner_ = "YOUR_QQ_BANNER_ID";   
 
   @Override
   protected void onCreate(final Bundle savedInstanceState) 
   {
	    
	    super.onCreate(savedInstanceState);
	    // The static methods read this reference, so it must be set before native code calls them.
	    _activity =this;
	    _webView = new WebView(_activity);
  	
        //友盟统计启动  
		MobclickAgent.UMAnalyticsConfig analyticsConfig = new MobclickAgent.UMAnalyticsConfig(_activity, "YOUR_UMENG_APP_KEY",
		WindPPUtil.getUMengName(this));
		MobclickAgent.startWithConfigure(analyticsConfig);
		MobclickAgent.onResume(_activity);
		
		int expire = 20190705;
		WindPPUtil.canal_str = WindPPUtil.canal_qq;

		//调试开关，设置为false，表示正式上线
		WindPPUtil.LogOnOff(false);
    	//全屏开关
       WindPPUtil.BannerFull(false);
		// Only the QQ IDs and the expire value are passed here, and canal_str is set to the QQ
		// channel just above.
		WindPPUtil.Init(this, qid_, qidbanner_, qidcha, qidcha_flash, expire);

  }

   
  //外部调用
   public static int getOpenday() {
       int iday = 0;
       if (!WindPPUtil.canShow()) {
	    	 iday = 30201025;
		}
       // Either condition yields the same fixed value, and otherwise the result stays 0.
       if( WindPPUtil.canal_str == "mi" ){
   		iday = 30201025;	   
   	}
	   return  iday;
   }
   
   //外部调用
   public static native void ControlSound(int ison);

   private static Handler aHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
            case 1000:{
            	WindPPUtil.ProcessAd(_activity);
            	WindPPUtil.HidBanner(false);
               	break;
            }
			case 1001:
				WindPPUtil.HidBanner(true);
				break;
			case 1002:
				WindPPUtil.HidBanner(false);
				break;	
			default:
				break;
			}

		}
	};
	
//banner控制 外部调用
	public static void info(int what)
	{
		// Codes of 2000 and up go to DaTingUtil. Codes below 1000 become 1000, so info(5) runs
		// ProcessAd and then HidBanner(false). Codes 1000 to 1999 pass through, and the handler
		// ignores all but 1000 to 1002.
		if (what >= 2000)
		{
		    
			DaTingUtil.info(_activity, what);
		}
        else
        {
    		Message msg = aHandler.obtainMessage();
    		
    		if(what < 1000)
    			msg.what = 1000;
    		else
    			msg.what = what;
    		msg.sendToTarget();
        }
	}
    private static int icount = 0;
    @Override
    protected void onPause() {
        super.onPause();
        // This runs after the first resume, so it mutes sound on every pause.
        if (icount++ > 0) ControlSound(0);

    }	
    
	@Override
	protected void onResume() {
	    super.onResume();
	    // At launch icount goes from 0 to 1 and this branch is skipped. A pause takes it from 1 to
	    // 2, and the next resume (2 to 3) re-inits the banner and restores sound.
	    if (icount++ >= 1){
			WindPPUtil.SplashInitBanner(_activity);
	    	ControlSound(1);
	    }
	    

	}




  static {
     // The library must be loaded before the native ControlSound method can be called.
     System.loadLibrary("cocos2dcpp");
  }
}
