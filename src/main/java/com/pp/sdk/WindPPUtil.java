/*
 * Static ad controller that initializes once from an Activity and gates every display on a
 * yyyyMMdd start date through canShow. Init records the ad ids and starts a background config
 * fetch (LoadPPdata, then initInfo, then getConf) that sets pp_sts and possibly DELAY_MIN and
 * mManager. Init then either launches SplashActivity or goes through runtime permissions before
 * building the banner and loading the interstitial. Later, ProcessAd picks a display path by
 * pp_sts, allows one attempt every two minutes, and can hold off for DELAY_MIN minutes after Init.
 * All state lives in static fields shared by every caller, so the class assumes a single app-wide
 * setup.
 */
package com.pp.sdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial.InterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.comm.DaTingUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class WindPPUtil {
	/**
	 * Set by Init and used by SplashInitBanner, so that method relies on Init having run first.
	 */
	public static Activity _activity=null;
	private static final String secretKey="MTE7UdOUOAgdViAXSJlRS1VszGQFhgTJpx4hO2UYT6yoHx3Iez991dp5";
	public static String canal_str="comm";
	public static String canal_qq="qq";
	public static String canal_mi="mi";
	private static boolean isInit=false;
	private static String canal_nameString="";
	/**
	 * Compared in canShow against today's date as a yyyyMMdd integer; Init overwrites it with
	 * tday.
	 */
	private static int startDate=30160807;
	/**
	 * Set once by the background config task, so the remote config is fetched at most once per
	 * process.
	 */
	private static boolean load=false;
	private static SimpleDateFormat sDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Milliseconds of the last interstitial attempt; any value below 1 skips the two-minute
	 * throttle in ProcessAdII.
	 */
	private static long lastShowTime=0;
	private static int idpos=0;
	private static String qid_appid="",qid_banner="",qid_cha="",qid_flash="";
	private static boolean show_chaping=true,show_banner=true,show_wall=true;
	private static boolean isbannerFull=true;
	private static boolean isbannerTop=true;
	private static boolean isbannerAutoshow=true;
	private static InterstitialAD gdiad=null;
	/**
	 * Chooses the interstitial path; it is written from the background task and read on the UI
	 * thread, hence volatile. It stays DA_GDT until config says otherwise.
	 */
	private static volatile int pp_sts=Constants.DA_GDT;
	/**
	 * Assigned only when config selects DA_PP or a delay value; otherwise it stays null.
	 */
	private static volatile AppStoreManager mManager=null;
	/**
	 * Container that the private ShowBanner adds over the Activity content; HidBanner toggles its
	 * visibility.
	 */
	private static RelativeLayout rlMain0=null;
	private static boolean isBannerInit=false;
	/**
	 * Filled by getUMengName; getConf falls back to DA_DAFAULT while it stays empty.
	 */
	protected static String pkgname = "";
	/**
	 * 初始化
	 * 请将下面的参数  更换为自己的
	 * @param act 活动界面
	 * @param qid  广点通 android appid 
	 * @param qidbanner 广点通  banner id
	 * @param qidcha 广点通 插屏 id
	 * @param qidfla 广点通 splash id
	 * @param tday 控制天数 当控制项生效  ，sdk 会在 该日期 前不显示任何广告 
	 */
	public static void Init(final Activity act,String qid,String   qidbanner,String   qidcha,String   qidfla,int tday){
		// Stamped even on repeated calls, so DELAY_MIN counts from the latest Init, not the first.
		Constants.LOGIN_TS=System.currentTimeMillis();
		// Only the first call stores ids and starts loading; later calls just refresh LOGIN_TS.
		if(isInit)return;
		isInit=true;
		qid_appid=qid;qid_banner=qidbanner;qid_cha=qidcha;qid_flash=qidfla;
		show_wall=false;
		startDate=tday;
		_activity=act;
		// Before startDate nothing is loaded at all: no config, no banner, no interstitial.
		if(!canShow())return;
		LoadPPdata(act);
		// With a splash id the splash screen takes over, and banner and interstitial are then
		// expected to start through SplashInitBanner.
		if(qid_flash.length()>0){
			// The Handler binds to the calling thread's looper, so Init must run on a looper
			// thread; the launch happens 80 ms later, after Init has returned.
			new Handler().postDelayed(new Runnable()
	        {
	            @Override
	            public void run()
	            {
	            	Intent intent=new Intent();  
	    		    intent.setClass(act, SplashActivity.class);  
	    		    act.startActivity(intent);  
	            }
	        }, 80);
			
		}else{
			
			PPLogUtil.i("perssion.need request 0");
			// On API 23 and above, banner and interstitial wait for the permission flow; older
			// versions grant at install time, so both start right away.
			if(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
				try{
					checkAndRequestPermission(act);
				}catch(Exception ex){
					PPLogUtil.e(ex.getMessage());
					ex.printStackTrace();
				}
			}else {
				if(isbannerAutoshow){
					ShowBanner(act, isbannerTop, isbannerFull);
				}
				LoadDataQ(act);
			}
		}

	}
	/**
	 * Collects which of four permissions are not yet granted. With none missing it starts the
	 * banner and interstitial at once. Otherwise it requests the missing ones under code 1024 and
	 * leaves the start to onRequestPermissionsResult, which the host Activity must forward.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public static void checkAndRequestPermission(Activity act) {

        List<String> lackedPermission = new ArrayList<String>();
        if (act.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (act.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (act.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (act.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
             PPLogUtil.i("perssion.isok");
				
			if(isbannerAutoshow){
				ShowBanner(act, isbannerTop, isbannerFull);
			}
			LoadDataQ(act);
			
        } else {
        	try{
				// 请求所缺少的权限，结果在onRequestPermissionsResult中处理
				PPLogUtil.i("perssion.need request");
				String[] requestPermissions = new String[lackedPermission.size()];
				lackedPermission.toArray(requestPermissions);
				// An exception from the request is swallowed, and then nothing starts until a
				// later call.
				act.requestPermissions(requestPermissions, 1024);
        	}catch(Exception ex){
        		
        	}
		
        }
    }
	/**
	 * The host Activity must call this from its own callback; the banner is shown whether or not
	 * every permission was granted, and the interstitial load always follows.
	 */
	public static void onRequestPermissionsResult(int requestCode,String[] permissions, int[] grantResults,Activity act) {
    	
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            
			if(isbannerAutoshow){
				ShowBanner(act, isbannerTop, isbannerFull);
			}
        }else {
			if(isbannerAutoshow){
				ShowBanner(act, isbannerTop, isbannerFull);
			}
		}
		LoadDataQ(act);
		
    }
	/**
	 * A single denial makes the result false; an empty array yields true.
	 */
	public static boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
	/**
	 * 是否显示
	 * @param chaping 全屏
	 * @param banner  banner
	 * @param wall   墙
	 */
	public static void showOnOf(boolean chaping,boolean  banner,boolean wall){
		show_chaping=chaping;
		show_banner=banner;
		show_wall=wall;
	}
	public static void BannerFull(boolean full){
		isbannerFull=full;
	}
	public static void setCanal(String canal){
		canal_nameString=canal;
	}
	public static void LogOnOff(boolean debug){
		PPLogUtil.setIsdebug(debug);
	}
	public static String getQid_appid() {
		return qid_appid;
	}
	public static String getQid_flash() {
		return qid_flash;
	}
	public static boolean isIsbannerTop() {
		return isbannerTop;
	}
	public static void setIsbannerTop(boolean isbannerTop) {
		WindPPUtil.isbannerTop = isbannerTop;
	}
	public static void setIsbannerAutoshow(boolean isbannerAutoshow) {
		WindPPUtil.isbannerAutoshow = isbannerAutoshow;
	}
    /**
     * Compares today's date, formatted as a yyyyMMdd integer, against startDate; any exception
     * leaves the result false, so ads stay off.
     */
    public static boolean canShow(){
    	boolean shown=false;
    	try{
	    	SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
	        int date = Integer.parseInt(sdf.format(new Date()));
	        if(date>=startDate){
	        	shown=true;
	        }else{
	        	shown=false;
	        }
    	}catch(Exception ex){
    		
    	}
        return shown;
    }
    /**
     * Works only after config selected DA_PP or a delay value; otherwise mManager is null and the
     * call ends in the catch block.
     */
    public static void openBn(final Activity act){
    	try{
           
	        mManager.startUi(1);
				
    	}catch(Exception ex){
    		ex.printStackTrace();
    	}
    	
    }
	/**
	 * 延迟800毫秒后尝试显示插屏
	 */
	public static boolean ProcessAd(final Activity act) {
		// The Runnable runs on the calling thread's looper, so call this from a thread that has
		// one, normally the UI thread; the returned true says nothing about whether an ad
		// appeared.
		new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
            	ProcessAdII(act);
            }
        }, 800);
		return true;
	}
	
	
	private static boolean ProcessAdII(final Activity act) {
		boolean shown = false;
		PPLogUtil.i("pad:");
		if (show_chaping && canShow()) {
			try {

				// If config is not yet loaded, this call only starts the load and shows nothing.
				if(!load){
					LoadPPdata(act);
				}else{
					// On the default path with no interstitial object, it exits before the
					// throttle timestamp is touched.
					if(pp_sts == Constants.DA_GDT && gdiad == null){
						return false;
					}
					long timenow=System.currentTimeMillis();
					if(lastShowTime>=1){
						try{
							// Example: last attempt at 100000 ms and now 200000 ms gives diff 100
							// s, which is under 120, so nothing is shown.
							long diff=(timenow-lastShowTime)/1000;
							if(diff<60*2){
								return shown;
							}
						}catch(Exception ex){
							PPLogUtil.e(ex.getMessage());
						}

					}
					// With DELAY_MIN 2, the first 120 s after Init are blocked; initInfo sets
					// DELAY_MIN from config values above 3.
					if(Constants.DELAY_MIN>0){
						long diff2=(timenow-Constants.LOGIN_TS)/1000;
						if(diff2<Constants.DELAY_MIN*60){
							PPLogUtil.i("delay info:"+diff2+","+Constants.DELAY_MIN);
							return shown;
						}else{
							PPLogUtil.i("not dely now:"+timenow+","+Constants.DELAY_MIN+",lots:"+Constants.LOGIN_TS);
						}
						
					}
					// Stamped before dispatch, so even a DA_NULL or failing attempt restarts the
					// two-minute window.
					lastShowTime=timenow;
					PPLogUtil.i("pad::");
					if(pp_sts == Constants.DA_NULL){
						PPLogUtil.i(" p0 not load");
					}else if(pp_sts == Constants.DA_PP){
						
						PPLogUtil.i(" p1   ");
						// Only this branch sets shown to true; the self and default paths return
						// false even when they display something.
						DaTingUtil.pshow(act, "ppshow_chaII");
						mManager.startUi(1);
						shown=true;
					}else if(pp_sts == Constants.DA_SELF){
						PPLogUtil.i(" p2  self");
						DaTingUtil.pshow(act, "selfshow_chaII");
						DynamicCha.InitCha(act);
					}else if(pp_sts == Constants.DA_GDT){
						PPLogUtil.i(" p3 q");
						DaTingUtil.pshow(act, "gdtshow");
						ShowgdtChaping(act);
					}
				}
				

			} catch (Exception ex) {
				PPLogUtil.e(ex.getMessage());
				ex.printStackTrace();
			}
		}
        return shown;

	}
	/**
	 * Shows whatever the interstitial has loaded; a null reference only logs.
	 */
	public static void ShowgdtChaping(Activity act){
		if(gdiad!=null){
			PPLogUtil.i(" iqiad.show()");
			gdiad.show();
		}else{
			PPLogUtil.i(" qiad isull");
		}
	}
	/**
	 * Builds a new interstitial on each call and starts its load; an empty qid_cha leaves gdiad
	 * null, which makes ProcessAdII return early on the default path. The listener callbacks only
	 * log or do nothing, so a failed load is not retried here.
	 */
	private static void LoadDataQ(final Activity act){
		if( qid_cha!=null && qid_cha.length()>=1 ){
			gdiad=new InterstitialAD(act, qid_appid, qid_cha);
		  	gdiad.setADListener(new InterstitialADListener(){

				public void onFail() {
					PPLogUtil.i("onFai "    );
				}

				public void onFail(int error) {
					PPLogUtil.i("onFail  :"+error    );
				}

				public void onExposure() {
					PPLogUtil.i("onClicked  :"    );
				}

				public void onClicked() {
					PPLogUtil.i("onClicked  :"    );
				}

				@Override
				public void onADReceive() {
					PPLogUtil.i("onADReceive  :"    );
				}

				@Override
				public void onADClicked() {

				}

				@Override
				public void onADClosed() {

				}

				@Override
				public void onADExposure() {

				}

				@Override
				public void onADLeftApplication() {

				}

				@Override
				public void onADOpened() {

				}

				@Override
				public void onNoAD(AdError arg0) {

				}
				
			});
		  	gdiad.loadAD();
		}
	}
	/**
	 * Runs the config lookup off the UI thread, because getConf does blocking network I/O.
	 */
	@SuppressLint("NewApi")
	private static void LoadPPdata(final Activity act){
		 new AsyncTask<Void, Void, Boolean>() {
		        @Override
		        protected Boolean doInBackground(Void... params) {
		        	if(!canShow()){
		        		return false;
		        	}
		        	// load is set before fetching, so a failed fetch is not repeated by later
		        	// ProcessAd calls.
		        	if(!load){
		        		load=true;
		        	}else{
		        		return false;
		        	}
		        	// When canal_str equals the qq or mi channel string, the network lookup is
		        	// skipped and the default interstitial path is forced.
		        	if(canal_str.equals(canal_qq)||canal_str.equals(canal_mi) ){
		        		PPLogUtil.i(" canal_str..........." + canal_str);
		        		pp_sts=Constants.DA_GDT;
		        		return true;
		        	}
		        	initInfo(act);
		            return true;
		        }

		        @Override
		        protected void onPostExecute(final Boolean success) {
		        }
		 }.execute();  
	}
	/**
	 * Maps the config number: 0 disables interstitials, 1 uses the store manager with no delay, 2
	 * selects DynamicCha, and 3 keeps the default. Anything above 3 means the store manager plus a
	 * delay of the value minus 3 minutes. A non-numeric reply throws in parseInt and leaves pp_sts
	 * unchanged.
	 */
	private static void initInfo(Activity act) {
		 PPLogUtil.i(" LP...........");
		 if(!canShow()){ 
			 return ;
		 }
	   try{
		  String ret=getConf(act);
		  int sts=Integer.parseInt(ret);
		 if(sts == Constants.DA_NULL){
			 PPLogUtil.i(" r0 not load");
		 }else if(sts == Constants.DA_PP){
			 PPLogUtil.i(" lt:" );
			 Constants.DELAY_MIN=0;
			 mManager = AppStoreManager.getInstance(act, secretKey);
		 }else if(sts == Constants.DA_SELF){
			 PPLogUtil.i(" r2  self");
				
		 }else if(sts > Constants.DA_DAFAULT){
			 // Example: a reply of 5 gives DELAY_MIN 2 and pp_sts DA_PP. A negative reply matches
			 // no branch and is stored as is, so ProcessAdII then shows nothing.
			 Constants.DELAY_MIN=sts-Constants.DA_DAFAULT;
			 sts=Constants.DA_PP;
			 PPLogUtil.i(" p delay:"+Constants.DELAY_MIN );
			 mManager = AppStoreManager.getInstance(act, secretKey);
		 }
		 pp_sts=sts;
	   }catch(Exception ex){
		  ex.printStackTrace();
	   }
		
	}
	/**
	 * Returns the whole response body, or the DA_DAFAULT value as text when the package name is
	 * unknown or the request fails; the caller parses the result as an int. The call blocks, so
	 * use it only off the UI thread.
	 */
	public static String getConf(Activity act){
		 if(pkgname==null||pkgname.length()<1){
			 // Called only for its side effect of filling pkgname.
			 getUMengName(act);
		 if(pkgname==null||pkgname.length()<1){
			 return  ""+Constants.DA_DAFAULT;
		  }
		 }
	      String result = ""; 
	      String url = "http://config.example/mkfenfa/ppindex19626.tc?pkg="+pkgname;
	      PPLogUtil.i("getConf:url="+url);
	      BufferedReader in = null;  
	      try {  
	         URL realUrl = new URL(url);  
	         URLConnection conn = realUrl.openConnection();  
	         conn.setRequestProperty("accept", "*/*");  
	         conn.setRequestProperty("connection", "Keep-Alive");  
	         conn.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");  
	         conn.connect();  
	         // Response headers are only logged.
	         Map<String, List<String>> map = conn.getHeaderFields();  
	         for (String key : map.keySet()) {
	        	 PPLogUtil.i(key+ "---->" + map.get(key)); 
	         }
	         in = new BufferedReader(new InputStreamReader(conn.getInputStream()));  
	         String line;  
	         
	         while ((line = in.readLine()) != null) { 
	        	 // Lines are joined without separators, so a body of "1" followed by a newline
	        	 // parses as 1.
	        	 result += line;  
	         }  
	          PPLogUtil.i("ret="+result+"|");
	      } catch (Exception e) {  
	         Log.d("", "发送GET请求出现异常！" + e);  
	         e.printStackTrace();  
	         return  ""+Constants.DA_DAFAULT;
	      }  
	      finally {  
	  		// 必须释放输入流  
			if (in != null) {  
				try {  
					in.close();  
				} catch (IOException e) {  
					e.printStackTrace();  
				}  
			}
	      }  
	      return result;  
	 } 
	     /**
	      * INVISIBLE keeps the banner's space in the layout; nothing happens before startDate or
	      * before the private ShowBanner has created rlMain0.
	      */
	     public static void HidBanner(boolean ishide) {
				if(!canShow())return ;
				if (rlMain0 != null){
					if(ishide)
						rlMain0.setVisibility(View.INVISIBLE);
					else
						rlMain0.setVisibility(View.VISIBLE);
						
				}
		}
	/**
	 * Hides the given layout first, so it stays GONE when banners are off, before startDate, or
	 * with no banner id. Otherwise the layout is made visible and a refreshing banner is added to
	 * it.
	 */
	public static void ShowBanner(final Activity act, final RelativeLayout rl,boolean isfull) {
		rl.setVisibility(View.GONE);
		if (show_banner && canShow()) {
			if(qid_banner==null||qid_banner.length()<1) return;
			try {
				rl.setVisibility(View.VISIBLE);
				BannerView banner = new BannerView(act, ADSize.BANNER,
						qid_appid, qid_banner);
				banner.setRefresh(30);
				banner.setADListener(new BannerADListener() {

					@Override
					public void onNoAD(AdError arg0) {
						

					}

					@Override
					public void onADReceiv() {

						Log.i("AD_DEMO", "ONBannerReceive");
					}

					@Override
					public void onADExposure() {
						

					}

					@Override
					public void onADClosed() {
						

					}

					@Override
					public void onADClicked() {

					}

					@Override
					public void onADLeftApplication() {

					}

					@Override
					public void onADOpenOverlay() {
						

					}

					@Override
					public void onADCloseOverlay() {
						

					}
				});

				/* 发起广告请求，收到广告数据后会展示在界面上 */
				banner.loadAD();
				
				if(!isfull){
					DisplayMetrics dm = new DisplayMetrics();
					act.getWindowManager().getDefaultDisplay().getMetrics(dm);
			        int width = dm.widthPixels;
			        // The non-full size scales from a 1280-wide reference. On a 1080 px wide
			        // screen the banner is 607 by 84 px with a 421 px left margin. The
			        // multiplication comes first, so integer division does not round the sizes to
			        // zero.
			        LayoutParams lp0 = new RelativeLayout.LayoutParams(width*720/1280,width*100/1280);
					lp0.addRule(RelativeLayout.CENTER_HORIZONTAL);
					lp0.setMargins(width*500/1280, 0, 0, 0);
					// Vertical placement reads the static isbannerTop, not a parameter.
					if(isbannerTop)
						lp0.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					else
						lp0.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					rl.addView(banner,lp0);
				}else{
					
					LayoutParams lp1 = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					if(isbannerTop)
						lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					else
						lp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					rl.addView(banner,lp1);
				}
				
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
		
	/**
	 * Returns without doing anything while any of three permissions is missing on API 23 and
	 * above. It runs only once per process because of isBannerInit, and it works on _activity from
	 * Init rather than on its argument.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public static void SplashInitBanner(Activity act){
		if(!canShow())return ;
		if(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
			if(
				act.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED||
				act.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED||
	        	act.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
	        	){
				return;
			}	
		}
		// The flag is set only after the permission check passes, so a later call can still
		// succeed once the permissions are granted.
		if(isBannerInit) return;
		isBannerInit=true;
		LoadDataQ(_activity);
		if(isbannerAutoshow){
			ShowBanner(_activity, isbannerTop, isbannerFull);
		}
	}
	/**
	 * Creates a new full-width container, pinned to the top or bottom, and adds it over the
	 * Activity's content view. Each call adds another container and replaces rlMain0, so HidBanner
	 * reaches only the latest one.
	 */
	private static void ShowBanner(final Activity act, boolean istop,boolean isfull) {
    	if (show_banner && canShow()) {
			try {
               rlMain0 = new RelativeLayout(act);
				LayoutParams lp1 = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				if(istop)
					lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				else
					lp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				lp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
				act.addContentView(rlMain0, lp1);
				ShowBanner(act, rlMain0,isfull);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Exit confirmation: confirming requests transient audio focus, finishes the Activity and
	 * kills the process, so nothing after it runs; cancelling only closes the dialog.
	 */
	public static void dialog(final Activity act, int icon) {
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setIcon(icon);// 图标
        builder.setTitle("离开");// 标题
        builder.setMessage("确定退出吗?");// 内容
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                lastShowTime=-1;
                muteAudioFocus(act ,true);
                act.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
   @SuppressLint("NewApi")
   private static boolean muteAudioFocus(Context context, boolean bMute) {
   boolean bool = false;
       try
       {
         // Returns false on a null context or on any exception.
         if (context == null) {
           Log.d("ANDROID_LAB", "context is null.");
           return false;
        }
        AudioManager am = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);

        if (bMute)
        {
           // Transient focus requested with a null listener asks other players to pause; on the
           // dialog path the process is killed right afterwards.
           int result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
           bool = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        else
        {
           int result = am.abandonAudioFocus(null);
           bool = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        Log.d("ANDROID_LAB", "pauseMusic bMute=" + bMute + " result=" + bool);
   }

      catch (Exception ex) {
      }

  return bool;
   }
   /**
    * getPreferences uses the Activity's own preference file, so values saved from one Activity are
    * not visible through another.
    */
   private static void SaveData(Activity act,String key,String  value){
		SharedPreferences.Editor editor = act.getPreferences(Context.MODE_PRIVATE).edit();  
		editor.putString(key, value);  
		editor.commit();
   }
   private static String GetData(Activity act,String key,String defalut){
	   SharedPreferences prefs = act.getPreferences(Context.MODE_PRIVATE);  
	   String restoredText = prefs.getString(key, defalut);
	   return restoredText;
   }
   /**
    * Returns the label, the _pg9618_ marker, the channel and the version joined by underscores,
    * and stores the package name in pkgname as a side effect. On failure the version part is
    * dropped and pkgname stays as it was.
    */
   public static String getUMengName(Activity act){
		String appname="";
		try{
			PackageManager manager = act.getPackageManager();
			ApplicationInfo applicationInfo = manager.getApplicationInfo(act.getPackageName(),0);
			appname = (String) manager.getApplicationLabel(applicationInfo);
			PackageInfo info = manager.getPackageInfo(act.getPackageName(), 0);
	        String version = info.versionName;
	        pkgname = info.packageName;
	  		return appname+"_pg9618_"+canal_nameString+"_"+version;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		PPLogUtil.i("getUMengName:"+appname);
		return appname+"_pg9618_"+canal_nameString;
		
	}
}
