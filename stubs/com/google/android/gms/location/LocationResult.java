// Stand-in for play-services-location LocationResult (l = the locations, oldest first).
package com.google.android.gms.location;

import java.util.List;

public final class LocationResult {
    public List l;
}
