import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * 构建工具：读 lion/R.java 中写定的资源 id，为 res 里确实存在的资源写出 public.xml，
 * 让 aapt 生成的 id 与手写的 lion R 一致。布局里 @+id 定义的 id 同时在此声明。
 * 用法：java tools/PublicIds.java lion/R.java res目录 输出的public.xml
 */
public class PublicIds {
    private static final Pattern TYPE = Pattern.compile("public static final class (\\w+)");
    private static final Pattern FIELD = Pattern.compile("public static int (\\w+) = (0x[0-9a-fA-F]+);");
    private static final Pattern VALUE = Pattern.compile("<(string-array|integer-array|string|color|dimen|style|item|attr|array|integer|bool|declare-styleable)\\b([^>]*)>");
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\"");
    private static final Pattern ITEM_TYPE = Pattern.compile("\\btype=\"([^\"]+)\"");
    private static final Pattern NEW_ID = Pattern.compile("@\\+id/(\\w+)");

    public static void main(String[] args) throws IOException {
        Map<String, String> pinned = new LinkedHashMap<>();
        String type = null;
        for (String line : Files.readAllLines(Path.of(args[0]), StandardCharsets.UTF_8)) {
            Matcher t = TYPE.matcher(line);
            if (t.find()) {
                type = t.group(1);
            }
            Matcher f = FIELD.matcher(line);
            if (f.find() && type != null) {
                pinned.put(type + "/" + f.group(1), f.group(2));
            }
        }
        Map<String, String> present = new LinkedHashMap<>();
        Set<String> newIds = new TreeSet<>();
        try (Stream<Path> files = Files.walk(Path.of(args[1]))) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String dir = file.getParent().getFileName().toString().split("-")[0];
                String name = file.getFileName().toString();
                if (!dir.equals("values")) {
                    String base = name.substring(0, name.indexOf('.'));
                    present.put(dir + "/" + base, base);
                }
                if (!name.endsWith(".xml")) {
                    continue;
                }
                String xml = Files.readString(file, StandardCharsets.UTF_8);
                if (dir.equals("values")) {
                    Matcher v = VALUE.matcher(xml);
                    while (v.find()) {
                        Matcher n = NAME.matcher(v.group(2));
                        if (!n.find()) {
                            continue;
                        }
                        String kind = v.group(1);
                        Matcher it = ITEM_TYPE.matcher(v.group(2));
                        if (kind.equals("item")) {
                            if (!it.find()) {
                                continue;
                            }
                            kind = it.group(1);
                        } else if (kind.endsWith("-array")) {
                            kind = "array";
                        } else if (kind.equals("declare-styleable")) {
                            continue;
                        }
                        present.put(kind + "/" + n.group(1).replace('.', '_'), n.group(1));
                    }
                }
                Matcher id = NEW_ID.matcher(xml);
                while (id.find()) {
                    newIds.add(id.group(1));
                    present.put("id/" + id.group(1), id.group(1));
                }
            }
        }
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : newIds) {
            if (pinned.containsKey("id/" + id)) {
                out.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
            }
        }
        for (Map.Entry<String, String> e : pinned.entrySet()) {
            if (present.containsKey(e.getKey())) {
                out.append("    <public type=\"").append(e.getKey().split("/")[0])
                        .append("\" name=\"").append(present.get(e.getKey()))
                        .append("\" id=\"").append(e.getValue()).append("\"/>\n");
            }
        }
        out.append("</resources>\n");
        Path target = Path.of(args[2]).toAbsolutePath();
        Files.createDirectories(target.getParent());
        Files.writeString(target, out, StandardCharsets.UTF_8);
    }
}
