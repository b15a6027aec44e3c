/*
 * Declares an Android activity that adds nothing, so all behavior comes from Capacitor's
 * BridgeActivity.
 */
package elrovik.com;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

}
