package app.listeners;

import android.content.IntentSender;

import com.draladex.commuter.activity.StopByRoute;

import c.e.a.a.c.l.b_2;
import c.e.a.a.c.l.h_2;
import c.e.a.a.g.f_2;
import c.e.a.a.k.c_2;
import c.e.a.a.k.g_2;

/**
 * Handles the outcome of the location settings check started from StopByRoute.
 */
public class LocationSettingsListener implements c_2<f_2> {

    public final StopByRoute route;

    public LocationSettingsListener(StopByRoute route) {
        this.route = route;
    }

    @Override
    public void a(g_2<f_2> locationSettingsResult) {
        try {
            f_2 response = locationSettingsResult.h(b_2.class);
        } catch (b_2 exception) {
            // Only status code 6 gets a response; any other code is dropped without feedback.
            switch (exception.b.h) {
                case 6:
                    // A failed send or a cast failure is swallowed, so the user simply sees no
                    // prompt.
                    try {
                        // The location settings can be resolved: ask the user with request code 1.
                        h_2 rae = (h_2) exception;
                        System.out.println("Call Request fotr GPS ");
                        rae.b.c(route, 1);
                    } catch (IntentSender.SendIntentException e) {
                        // Ignore the error.
                    } catch (ClassCastException e) {
                        // Ignore the error.
                    }
                    break;
            }
        }

    }
}
