package data;

/** What PublisherDetailParser found: the publisher's content counts as JSON text. */
public class FileUtils {

    private final String content;

    public FileUtils(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
