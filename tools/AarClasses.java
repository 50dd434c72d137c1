import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * 构建工具：把 target/aars 下每个 aar 里的 classes.jar 解到一个目录，供测试 classpath 使用。
 * 用法：java tools/AarClasses.java AAR目录 输出目录
 */
public class AarClasses {
    public static void main(String[] args) throws Exception {
        File[] aars = new File(args[0]).listFiles((dir, name) -> name.endsWith(".aar"));
        Path out = Path.of(args[1]);
        if (aars == null) {
            return;
        }
        for (File aar : aars) {
            try (ZipFile zip = new ZipFile(aar)) {
                ZipEntry classes = zip.getEntry("classes.jar");
                if (classes == null) {
                    continue;
                }
                try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(classes))) {
                    for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                        Path target = out.resolve(e.getName()).normalize();
                        if (e.isDirectory() || !target.startsWith(out)) {
                            continue;
                        }
                        Files.createDirectories(target.getParent());
                        Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }
}
