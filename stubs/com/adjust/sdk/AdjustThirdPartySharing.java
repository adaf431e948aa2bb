// Stand-in for the Adjust SDK AdjustThirdPartySharing (only passed through).
package com.adjust.sdk;

public final class AdjustThirdPartySharing {
}
