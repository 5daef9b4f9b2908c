package zenratro.cricket.news.siteslist;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Datacon {
    // True only when the system has an active network and it is connected.
    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
