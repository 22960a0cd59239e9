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
    public static void trackEvent(String token){
        AdjustEvent event = new AdjustEvent(token);
        Adjust.trackEvent(event);
    }

}
