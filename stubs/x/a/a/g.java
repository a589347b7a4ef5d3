package x.a.a;

import java.io.File;

/** Stand-in for Luban's OnCompressListener (x.a.a.g): a(file) is onSuccess. See f. */
public interface g {
    void onStart();

    void a(File file);

    void onError(Throwable e);
}
