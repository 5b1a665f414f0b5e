// Stand-in for the sign-in screens of Google's and Facebook's sign-in services (not rebuilt): it closes
// at once, as if the user had picked the made-up account of StandInAccount (RESULT_OK), or cancelled
// when none is set; the services' stand-ins then read the account.
package signin;

import android.app.Activity;
import android.os.Bundle;

public class SignInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(StandInAccount.get() == null ? RESULT_CANCELED : RESULT_OK);
        finish();
    }
}
