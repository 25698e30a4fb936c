/*
 * Connects the app to the viewer library. Static initViewer initialises the library singleton with
 * the context and then copies config values into it: analytics and ad ids, storage areas, API
 * endpoints, URLs and feature flags. startDownload forwards a download request unchanged. Each
 * instance registers four broadcast receivers on its context when it is built. Before opening a
 * clip or publication, it logs the library in with the stored user token, or logs it out when
 * there is none. As a response listener it only logs results tagged track.title.view.tag.
 */
package app.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.android.viewerlib.Viewerlib;
import com.android.viewerlib.constant.VIEWERBroadcastConstant;
import com.android.viewerlib.utility.RWViewerLog;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import app.data.AppConfig;
import app.request.ResponseListener;
import model.SessionStore;

public class ViewerHelper implements ResponseListener {


	private Context _context;
	/**
	 * Each receiver's onReceive is empty, so registering them only subscribes the context to the
	 * viewer's broadcasts.
	 */
	private ViewerBroadcastReceiver loginReceiver, PublicationReceiver, EpubReceiver;
    private ViewerBroadcastReceiver ClipPublicationReceiver;

	public ViewerHelper(Context context){
		_context = context;
        // Registration errors are caught and printed, so the helper is still built. Any receiver
        // not reached before the error stays null.
        try {
            registerReceivers();
        }catch (Exception e){e.printStackTrace();}
	}

	public void gotoClip(String clipId){

		// The library session is synced to the stored token on every call: a non-null token logs
		// in and null logs out. The clip opens after either branch.
		if(SessionStore.getUserToken(_context)!= null){
			RWViewerLog.d("com.android.viewerlib.helper.ViewerHelper"," gotoViewer >>>>>>>>>>>>>>> RWUser.getUserToken(_context) Login");
			Viewerlib.getInstance().dologin(_context, SessionStore.getUserToken(_context));
		}else{
			RWViewerLog.d("com.android.viewerlib.helper.ViewerHelper"," gotoViewer >>>>>>>>>>>>>>> RWUser.getUserToken(_context) "+ SessionStore.getUserToken(_context)+" Logout");
			Viewerlib.getInstance().dologout(_context);
		}

		Viewerlib.getInstance().openClip(_context, clipId);
	}
	
	/**
	 * Syncs login state the same way as gotoClip, then opens the publication with a viewer type
	 * that defaults to pdf.
	 */
	public  void gotoViewer(String pubid, Boolean isFreePublication, String  freepublicationtype){
		if(SessionStore.getUserToken(_context)!= null){
			RWViewerLog.d("com.android.viewerlib.helper.ViewerHelper"," gotoViewer >>>>>>>>>>>>>>> RWUser.getUserToken(_context) Login");
			Viewerlib.getInstance().dologin(_context, SessionStore.getUserToken(_context));
		}else{
			RWViewerLog.d("com.android.viewerlib.helper.ViewerHelper"," gotoViewer >>>>>>>>>>>>>>> RWUser.getUserToken(_context) "+ SessionStore.getUserToken(_context)+" Logout");
			Viewerlib.getInstance().dologout(_context);
		}
		// A null, empty or literal "null" type in any letter case becomes "pdf". For example,
		// "NULL" opens as pdf, while any other value passes through unchanged.
		if(freepublicationtype == null || freepublicationtype.isEmpty() || freepublicationtype.equalsIgnoreCase("null")){
			freepublicationtype = "pdf";
		}
		Viewerlib.getInstance().openViewer(_context, freepublicationtype, pubid, isFreePublication);
	}
	
	@Override
	public void VResponse(JSONObject response, String tag) {
		// Only responses carrying this tag are logged; every other tag is ignored.
		if(tag.equalsIgnoreCase("track.title.view.tag")){
			RWViewerLog.d("response", ""+response);
		}
	}

	@Override
	public void VError(VolleyError error, String tag) {
		// Errors are filtered by the same tag as responses.
		if(tag.equalsIgnoreCase("track.title.view.tag")){
			RWViewerLog.d("response", ""+error);
		}
	}
	
	@Override
	public void VPreExecute() {
		
	}


    /***********************************************************************
     * VIEWER LIBRARY INITIALIZATION
     ***********************************************************************/
    public static void initViewer(Context _context, String saveareaViewer, String saveareaGeneral, String saveareaViewerSO) {

        // The context is passed to init before any of the settings below are applied.
        Viewerlib.getInstance();
        Viewerlib.init(_context);

        // Each analytics id is passed on only when it is non-null and non-empty; otherwise its
        // setter is not called.
        if (AppConfig.getInstance().getAnalyticsId() != null)
            if (!AppConfig.getInstance().getAnalyticsId().isEmpty())
                Viewerlib.getInstance().setAnalyticsId(_context, AppConfig.getInstance().getAnalyticsId());

        if (AppConfig.getInstance().getMasterAnalyticsId() != null)
            if (!AppConfig.getInstance().getMasterAnalyticsId().isEmpty())
                Viewerlib.getInstance().setMasterAnalyticsId(_context, AppConfig.getInstance().getMasterAnalyticsId());

        // A banner id is set on every path. The configured id is used when ads are enabled and the
        // id is non-null and non-empty; otherwise the fixed string "qwerty" is set. For example,
        // ads disabled with a valid id still sets "qwerty".
        if (AppConfig.getInstance().isAdsEnabled() && (AppConfig.getInstance().getEpaperBannerAdsId() != null))



            if (!AppConfig.getInstance().getEpaperBannerAdsId().equalsIgnoreCase(""))
                Viewerlib.getInstance().setEpaperBannerAdsId(AppConfig.getInstance().getEpaperBannerAdsId());
            else
                Viewerlib.getInstance().setEpaperBannerAdsId("qwerty");
        else Viewerlib.getInstance().setEpaperBannerAdsId("qwerty");

        // The interstitial id follows the same rule, with the same fixed fallback string.
        if (AppConfig.getInstance().isAdsEnabled() && (AppConfig.getInstance().getEpaperInterstitialAdsId() != null))



            if (!AppConfig.getInstance().getEpaperInterstitialAdsId().equalsIgnoreCase(""))
                Viewerlib.getInstance().setEpaperInterstitialAdsId(AppConfig.getInstance().getEpaperInterstitialAdsId());
            else
                Viewerlib.getInstance().setEpaperInterstitialAdsId("qwerty");
        else Viewerlib.getInstance().setEpaperInterstitialAdsId("qwerty");


        // Storage areas and API endpoints are copied without null checks, so whatever the config
        // or caller supplies, including null, reaches the library.
        Viewerlib.getInstance().setViewerDir(AppConfig.getInstance().getViewerDir());

        Viewerlib.getInstance().setSaveareaViewer(saveareaViewer);
        Viewerlib.getInstance().setSaveareaGeneral(saveareaGeneral);
        Viewerlib.getInstance().setSaveareaViewerSO(saveareaViewerSO);

        Viewerlib.getInstance().setGuestGetApiBase(AppConfig.getInstance().getGuestGetApiBase());
        Viewerlib.getInstance().setLoggedinGetApiBase(AppConfig.getInstance().getLoggedinGetApiBase());
        Viewerlib.getInstance().setPostApiBase(AppConfig.getInstance().getPostApiBase());

        Viewerlib.getInstance().setEpaperCacheApi(AppConfig.getInstance().getEpaperCacheApi());
        Viewerlib.getInstance().setEpaperCacheChunksApi(AppConfig.getInstance().getEpaperCacheChunksApi());
        Viewerlib.getInstance().setInfiniteMetaApi(AppConfig.getInstance().getInfiniteMetaApi());
        Viewerlib.getInstance().setTrackApi(AppConfig.getInstance().getTrackApi());

        // Login and clipbook are switched off in the library whatever the config says.
        Viewerlib.getInstance().setLoginEnabled(false);
        Viewerlib.getInstance().enableClipbook(false);

        // The epaper URL is set only when present, whereas the app link URL below is always set.
        if (AppConfig.getInstance().getEpaperURL() != null)
            if (!AppConfig.getInstance().getEpaperURL().isEmpty())
                Viewerlib.getInstance().setEpaperURL(AppConfig.getInstance().getEpaperURL());

        // Starts empty so that setAppLinkURL receives an empty string rather than null when the
        // config has no link.
        String AppLinkURL = "";

        if (AppConfig.getInstance().getAppLinkURL() != null)
            if (!AppConfig.getInstance().getAppLinkURL().isEmpty())
                AppLinkURL = AppConfig.getInstance().getAppLinkURL();

        Viewerlib.getInstance().setAppLinkURL(AppLinkURL);

        Viewerlib.getInstance().setRatingEnabled(AppConfig.getInstance().isRatingEnabled());
        Viewerlib.getInstance().setAppName(AppConfig.getInstance().getAppName());
        // Fixed numeric settings written on every call rather than read from config.
        Viewerlib.getInstance().deleteOldVolumes(2);
        Viewerlib.getInstance().setInterstitialAdPerVolume(15);
        Viewerlib.getInstance().setInterstitialAdAfterSwipe(2);
        Viewerlib.getInstance().setInterstitialAdAfterSeconds(90);
        Viewerlib.getInstance().setHDViewerEnabled(AppConfig.getInstance().isHDViewerEnabled());
    }


    /**
     * Passes every argument straight to downloadViewer without checking any of them.
     */
    public static void startDownload(String pubName, String pubId, boolean Ispaidpub, String authToken, String contentDir, String coverImageName, String previewImageName, String pubPageJson, String pubFileJson) {
        Viewerlib.getInstance().downloadViewer(pubName, pubId, Ispaidpub, authToken, contentDir, coverImageName, previewImageName, pubPageJson, pubFileJson);
    }

    /**
     * Non-static inner receiver whose empty onReceive makes its instances act only as registration
     * handles.
     */
    public class ViewerBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    private void registerReceivers() {

        /* For Publication Login Related */
        loginReceiver = new ViewerBroadcastReceiver();
        // From Android 13 (TIRAMISU), registerReceiver takes an export flag. There the same four
        // filters are registered with RECEIVER_EXPORTED, so broadcasts from other apps also reach
        // them; older versions register without a flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            _context.registerReceiver(loginReceiver, new IntentFilter(VIEWERBroadcastConstant.DO_LOGIN), Context.RECEIVER_EXPORTED);
            PublicationReceiver = new ViewerBroadcastReceiver();
            _context.registerReceiver(PublicationReceiver, new IntentFilter(VIEWERBroadcastConstant.CALL_PUBLICATION), Context.RECEIVER_EXPORTED);
            EpubReceiver = new ViewerBroadcastReceiver();
            _context.registerReceiver(EpubReceiver, new IntentFilter(VIEWERBroadcastConstant.CALL_EPUB), Context.RECEIVER_EXPORTED);
            ClipPublicationReceiver = new ViewerBroadcastReceiver();
            _context.registerReceiver(ClipPublicationReceiver, new IntentFilter(VIEWERBroadcastConstant.VIEWER_CLIP_CREATED), Context.RECEIVER_EXPORTED);
        } else {

            _context.registerReceiver(loginReceiver, new IntentFilter(VIEWERBroadcastConstant.DO_LOGIN));
            PublicationReceiver = new ViewerBroadcastReceiver();
            _context.registerReceiver(PublicationReceiver, new IntentFilter(VIEWERBroadcastConstant.CALL_PUBLICATION));
            EpubReceiver = new ViewerBroadcastReceiver();
            _context.registerReceiver(EpubReceiver, new IntentFilter(VIEWERBroadcastConstant.CALL_EPUB));
            ClipPublicationReceiver = new ViewerBroadcastReceiver();
            _context.registerReceiver(ClipPublicationReceiver, new IntentFilter(VIEWERBroadcastConstant.VIEWER_CLIP_CREATED));
        }
    }

    }
