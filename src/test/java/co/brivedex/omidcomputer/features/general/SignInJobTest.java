package co.brivedex.omidcomputer.features.general;

import static org.junit.Assert.assertTrue;

import co.brivedex.omidcomputer.JobTest;
import co.brivedex.omidcomputer.features.general.login.LoginActivity;
import co.brivedex.omidcomputer.features.general.splash.SplashActivity;
import org.junit.Test;

public class SignInJobTest extends JobTest {

    @Test
    public void newInstallReachesSignIn() {
        SplashActivity splash = launch(SplashActivity.class);
        LoginActivity login = follow(splash, LoginActivity.class);
        assertTrue(texts(login), login != null);
    }
}
