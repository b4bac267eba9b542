/*
 * Wraps ActivityResultRegistry for a single permission request. s stores the permission names, and
 * e6 registers a RequestMultiplePermissions launcher, launches it, and passes its map of results
 * to the consumer as one b_2.
 */
package zh;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.Map;

/**
 * Runtime-permission helper (the name HomeFragment imports): s(permissions).e6(consumer) asks for
 * the permissions and hands the consumer one combined result, granted or denied. Permissions
 * already granted are answered without asking.
 */
public class d_2 {
    private final Fragment fragment;

    public d_2(Fragment fragment) {
        this.fragment = fragment;
    }

    public Request s(String... permissions) {
        return new Request(permissions);
    }

    public interface Consumer {
        void accept(b_2 result) throws Throwable;
    }

    public class Request {
        private final String[] permissions;
        /**
         * Kept in a field so the result callback can unregister the launcher it belongs to.
         */
        private ActivityResultLauncher<String[]> launcher;

        Request(String[] permissions) {
            this.permissions = permissions;
        }

        public void e6(Consumer consumer) {
            launcher = fragment.requireActivity().getActivityResultRegistry().register("zh.d_2",
                    new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                        // Unregisters before calling the consumer, so the registration lasts for
                        // exactly one result.
                        launcher.unregister();
                        try {
                            // An empty map counts as denied; otherwise the result is granted only
                            // when no permission maps to false.
                            consumer.accept(new b_2(!result.isEmpty() && !result.containsValue(false)));
                        } catch (Throwable t) {
                            // Rethrows anything the consumer throws as an unchecked exception,
                            // because the callback cannot throw checked ones.
                            throw new RuntimeException(t);
                        }
                    });
            launcher.launch(permissions);
        }
    }
}
