// Stand-in for androidx.fragment.app.Fragment: a part of a screen that a FragmentActivity hosts; only the members the app calls.
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity host;

    public final FragmentActivity getActivity() {
        return host;
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
