// Stand-in starter: a JUnit RunListener (surefire property "listener") that starts the server stand-in (Stubs) once in the
// test JVM before the first test, so every test reaches the app's https hosts through it.
package stubs;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class StartStubs extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        Stubs.start();
    }
}
