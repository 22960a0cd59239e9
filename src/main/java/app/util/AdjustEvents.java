package app.util;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

/**
 * Each method sends one AdjustEvent built from a fixed token, with nothing else attached.
 */
public class AdjustEvents {
    public static void trackEventOne(){
        trackEvent("upacsr");
    }
    public static void trackEventTwo(){
        trackEvent("8s4afl");
    }

    public static void trackEventThree(){
        trackEvent("xhrf25");
    }

    public static void trackEventFour(){
        trackEvent("gneamn");
    }
    public static void trackEventFive(){
        trackEvent("atf217");
    }
    public static void trackEventSix(){
        trackEvent("wpyold");
    }
    public static void trackEventSeven(){
        trackEvent("fs1bx7");
    }
    // Which unused token stands for which payment kind is a guess; "atf217" is the premium token of
    // the older MuudAdjust, so it takes the payments that have no kind of their own.
    public static void trackMobilePayment(){
        trackEventThree();
    }
    public static void trackCreditCardPayment(){
        trackEventSix();
    }
    public static void trackGooglePayment(){
        trackEventSeven();
    }
    public static void trackOtherPayment(){
        trackEventFive();
    }
    public static void trackEvent(String token){
        AdjustEvent event = new AdjustEvent(token);
        Adjust.trackEvent(event);
    }

}
