/*
 * Runs stubs/setup.sh as a process of its own against an image folder passed in SAMPLE_IMAGE, and
 * keeps its combined output and its exit code. It also clears the database files and the install
 * folder that an install leaves behind. copyWith makes a full copy of the built image with one
 * sample.conf line replaced. changeBuilt edits the built image in place, and its result must be
 * handed back to restoreBuilt so that later tests see the original settings.
 */
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

/**
 * Runs setup as a user does: the start command (stubs/setup.sh) in a process of its own, against
 * the sample image built under target/image or a copy of it with other settings. Clears what an
 * install leaves on the system.
 */
class SampleImage
{
    /**
     * Taken from the image.dir system property; when that is absent it falls back to target/image,
     * relative to the working directory.
     */
    static final File BUILT = new File(System.getProperty("image.dir", "target/image"));
    static final File DB = new File("/etc/ominstal.db");
    static final File FLAG = new File("/etc/ominsflg.db");
    static final File DEST = new File("/opt/sample");

    /**
     * Holds the output of the last run call, so tests can show it in their assertion messages.
     */
    String output = "";

    /** A copy of the built image whose sample.conf has the setting changed. */
    static File copyWith(File tmp, String key, String value) throws IOException
    {
        File image = new File(tmp, "cd");
        // Files.walk yields each directory before its contents, so every folder exists before the
        // files that are copied into it.
        try (Stream<Path> all = Files.walk(BUILT.toPath())) {
            for (Path p : (Iterable<Path>)all::iterator) {
                Path target = image.toPath().resolve(BUILT.toPath().relativize(p));
                if (Files.isDirectory(p))
                    Files.createDirectories(target);
                else
                    Files.copy(p, target);
            }
        }
        Path conf = new File(image, "sample.conf").toPath();
        // The (?m) flag makes ^ and $ match at each line, so only the line starting with key= is
        // rewritten; for example, key INSTRUMENTATION_STATUS with value 2 turns
        // INSTRUMENTATION_STATUS=0 into INSTRUMENTATION_STATUS=2. When no line has the key, the
        // file is unchanged.
        Files.writeString(conf, Files.readString(conf).replaceAll("(?m)^" + key + "=.*$", key + "=" + value));
        return image;
    }

    /** Changes a setting of the built image; returns its sample.conf as it was, for restore. */
    static String changeBuilt(String key, String value) throws IOException
    {
        Path conf = new File(BUILT, "sample.conf").toPath();
        String before = Files.readString(conf);
        Files.writeString(conf, before.replaceAll("(?m)^" + key + "=.*$", key + "=" + value));
        return before;
    }

    /**
     * Writes back, whole, the text that changeBuilt returned.
     */
    static void restoreBuilt(String conf) throws IOException
    {
        Files.writeString(new File(BUILT, "sample.conf").toPath(), conf);
    }

    /** Runs the start command with the arguments and returns its exit code. */
    int run(File image, String... args) throws Exception
    {
        List<String> command = new ArrayList<String>();
        command.add(new File(SetupFixture.BASE, "stubs/setup.sh").getPath());
        for (String a : args)
            command.add(a);
        // Standard error is merged into standard output and both go to a temporary file, so output
        // holds the two streams together and nothing is left unread in a pipe.
        ProcessBuilder pb = new ProcessBuilder(command).redirectErrorStream(true);
        pb.environment().put("SAMPLE_IMAGE", image.getAbsolutePath());
        File out = File.createTempFile("setup", ".out");
        pb.redirectOutput(out);
        Process p = pb.start();
        // After ten minutes the process is killed and the test fails instead of hanging.
        if (!p.waitFor(10, TimeUnit.MINUTES)) {
            p.destroyForcibly();
            throw new AssertionError("setup did not end");
        }
        output = Files.readString(out.toPath());
        out.delete();
        return p.exitValue();
    }

    /**
     * Deletes both database files and the whole install folder; a file or folder that is already
     * gone is not an error.
     */
    static void clearSystem() throws IOException
    {
        DB.delete();
        FLAG.delete();
        if (DEST.exists())
            try (Stream<Path> all = Files.walk(DEST.toPath())) {
                // Sorting the paths in reverse order puts every child ahead of its parent, so
                // files and subfolders are deleted before the folders that hold them.
                all.sorted((a, b) -> b.compareTo(a)).forEach(p -> p.toFile().delete());
            }
    }
}
