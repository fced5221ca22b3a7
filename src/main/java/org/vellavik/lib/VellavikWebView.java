/*
 * Opens URLs for the Cocos2d-x side through a static Handler. initial must run first, because each
 * JNI method dispatches a numbered message to myHandler. loadUrlJNI stores the URL in the shared
 * static m_urlString, and case 1 reads it from there to start an ACTION_VIEW intent. onCreate
 * loads the same static URL into a WebView when this activity is shown.
 */
package org.vellavik.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;
import android.widget.LinearLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VellavikWebView extends Activity {
	
	public static Handler myHandler;
	public static Activity actInstance;
	
	private LinearLayout      m_webLayout;
	private WebView           m_webView;
	
	private static	String      m_urlString;
	
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    System.out.println("initial to play....");

    m_webView    = new  WebView(this);
    m_webLayout	= new LinearLayout(this);
    // Reads the static URL, so it shows whatever loadUrlJNI stored last.
    m_webView.loadUrl(m_urlString);
    setContentView(m_webView);
  }
  public static void initial() {
	   actInstance = new VellavikWebView();	
	   myHandler = new Handler() {
		   @Override
		   public void handleMessage(Message msg) {
			   // Only code 1 has an action; codes 2 and 3 leave the switch with no effect.
			   switch (msg.what) {
			   case 1:
				   // Open the URL in an external viewer
				   Uri uri = Uri.parse(m_urlString);
				   Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				   Cocos2dxActivity.getContext().startActivity(intent);			   
				   break;
			   case 2:
				   break;
			   case 3:
				   break;
			   }
		   }
	   };
  }
  
  public static void loadUrlJNI(String url) {
	   Message msg = new Message();
	   msg.what = 1;
	   // Set before dispatch, because case 1 reads the field rather than the message.
	   m_urlString = url;	  
	   // Calling handleMessage directly runs it at once on the caller's thread instead of queuing
	   // it on a looper.
	   myHandler.handleMessage(msg);		
 }
 public static void goBackJNI() {
	   Message msg = new Message();
	   msg.what = 2;
	   myHandler.handleMessage(msg);		
}
 public static void goForwardJNI() {
	   Message msg = new Message();
	   msg.what = 3;
	   myHandler.handleMessage(msg);		
}  
}
