package x.a.a;

import java.io.File;

/** Stand-in for the image that Luban's Builder.load(File) adds (x.a.a.e). See f. */
public final class e implements c {
    private final File file;

    public e(f.a builder, File file) {
        this.file = file;
    }

    @Override
    public String getPath() {
        return file.getAbsolutePath();
    }
}
