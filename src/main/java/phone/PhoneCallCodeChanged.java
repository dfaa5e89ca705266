package phone;

import androidx.activity.ComponentActivity;

/** The base of the call screen. */
public class PhoneCallCodeChanged extends ComponentActivity {
}
