package x.a.a;

/** Stand-in for Luban's InputStreamProvider (x.a.a.c): one image to compress. See f. */
public interface c {
    String getPath();
}
