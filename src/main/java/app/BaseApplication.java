package app;

import com.soltara.cyrevio.application.MyApplication;

/**
 * The application's base: all start-up work (ads, billing, analytics) is MyApplication's chain.
 */
public class BaseApplication extends MyApplication {
}
