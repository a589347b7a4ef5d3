/*
 * Adds an MD5 hex digest of the app's first signing signature to the JSON under "sig_hash". The
 * app's own package info is read with signatures. If the lookup fails, no signature bytes are
 * present or hashing fails, the key is left out. fill returns true in every case.
 */
package device.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureHashCollector extends JsonInfoItem
{
    public final Context context;

    public SignatureHashCollector(Context context)
    {
        super(true, false);
        this.context = context;
    }

    @Override
    public boolean fill(JSONObject json) throws JSONException {
        String hash = null;

        final PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException exception) {
            Logger.logError("U SHALL NOT PASS!", exception);
        }

        if (packageInfo != null) {
            final Signature[] sigs = packageInfo.signatures;
            if (sigs != null && sigs.length > 0) {
                // Only the first signature is hashed, so any further signers do not change the
                // value.
                final Signature sig = sigs[0];
                if (sig != null) {
                    final byte[] data = sig.toByteArray();
                    if (data != null && data.length != 0) {
                        hash = getSignatureHash(data);
                    }
                }
            }
        }

        if (hash != null) {
            json.put("sig_hash", hash);
        }

        return true;
    }

    /**
     * Returns null when the digest cannot be created or computed, which makes fill omit sig_hash
     * instead of throwing; HexUtils turns the digest bytes into text.
     */
    private String getSignatureHash(byte[] data) {
        final String HASH_ALGORITHM = "MD5";

        try {
            final MessageDigest messageDigest = MessageDigest.getInstance(HASH_ALGORITHM);
            messageDigest.update(data);
            return HexUtils.toHex(messageDigest.digest());
        } catch (Exception exception) {
            return null;
        }
    }
}
