package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.CcpayApi.result;
import static standin.CcpayApi.str;

/**
 * 替身（stand-in）：代替拿不到的 ccpay 服务器里的客户端安装包下载（v3.sdk.clientPackageDownload）
 * 和放安装包的文件服务器。安装包文件由本类在内存里生成，本服务器自己在 GET /download/包名.apk 提供：
 * 支持 Range（bytes=起点- 或 bytes=起点-终点），回答 206 和 Content-Range；起点超出文件时回答 416。
 * 像真实的下载服务器一样限速发送（每 50 毫秒 16KB），暂停来得及在下载途中发生。
 * 收到的每个下载请求的起点记在 rangeStarts 里，测试据此确认续传从哪里开始。
 */
class DownloadApi {
    /** 由本类处理的 ccpay 接口 */
    static final Set<String> NAMES = new HashSet<>(Arrays.asList("v3.sdk.clientPackageDownload"));
    /** 下载地址的路径前缀 */
    static final String PATH = "/download/";

    private static final int CHUNK = 16 * 1024;
    private static final long CHUNK_INTERVAL_MS = 50;
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    /** 一个客户端安装包 */
    private static class Package {
        final String name;
        final String packageName;
        final byte[] file;

        Package(String name, String packageName, byte[] file) {
            this.name = name;
            this.packageName = packageName;
            this.file = file;
        }
    }

    private final String base;
    private final Map<String, Package> packages = new LinkedHashMap<>();   // 包名 -> 安装包
    private final List<Long> rangeStarts = new ArrayList<>();               // 收到的下载请求的起点

    DownloadApi(String base) {
        this.base = base;
        byte[] file = new byte[512 * 1024];
        new Random(20160808L).nextBytes(file);
        packages.put("com.garnorio.market", new Package("游戏市场", "com.garnorio.market", file));
    }

    /** ccpay 接口：按 client_package_name 给出安装包的下载信息 */
    synchronized JsonObject call(String name, JsonObject p, String username) {
        Package pkg = packages.get(str(p, "client_package_name"));
        if (pkg == null) {
            return result(1050, "客户端安装包不存在", null);
        }
        JsonObject r = new JsonObject();
        r.addProperty("name", pkg.name);
        r.addProperty("packageName", pkg.packageName);
        r.addProperty("downloadUrl", base + PATH + pkg.packageName + ".apk");
        r.addProperty("iconUrl", "");
        r.addProperty("size", pkg.file.length);
        return result(200, "获取成功", r);
    }

    /** 该包的安装包文件内容（副本），没有为 null */
    synchronized byte[] file(String packageName) {
        Package pkg = packages.get(packageName);
        return pkg == null ? null : pkg.file.clone();
    }

    /** 收到的下载请求的起点（副本；没有 Range 的请求记为 0） */
    synchronized List<Long> rangeStarts() {
        return new ArrayList<>(rangeStarts);
    }

    /** GET /download/包名.apk：在另一个线程里限速发送，不占住服务器的分发线程 */
    void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String packageName = path.substring(PATH.length()).replaceFirst("\\.apk$", "");
        Package pkg;
        synchronized (this) {
            pkg = packages.get(packageName);
        }
        if (pkg == null || !path.endsWith(".apk")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        long total = pkg.file.length;
        long start = 0;
        long end = total - 1;
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null) {
            Matcher m = RANGE.matcher(range.trim());
            if (m.matches()) {
                start = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) {
                    end = Math.min(end, Long.parseLong(m.group(2)));
                }
                status = 206;
            }
        }
        synchronized (this) {
            rangeStarts.add(start);
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (start >= total || start > end) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + total);
            exchange.sendResponseHeaders(416, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        if (status == 206) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + total);
        }
        long length = end - start + 1;
        exchange.sendResponseHeaders(status, length);
        final long from = start;
        Thread sender = new Thread(() -> send(exchange, pkg.file, from, length), "standin-download");
        sender.setDaemon(true);
        sender.start();
    }

    /** 从 from 起发送 length 个字节；客户端断开（暂停）时停止 */
    private static void send(HttpExchange exchange, byte[] file, long from, long length) {
        try (OutputStream out = exchange.getResponseBody()) {
            long sent = 0;
            while (sent < length) {
                int n = (int) Math.min(CHUNK, length - sent);
                out.write(file, (int) (from + sent), n);
                out.flush();
                sent += n;
                Thread.sleep(CHUNK_INTERVAL_MS);
            }
        } catch (IOException | InterruptedException e) {
            // 客户端暂停下载时断开连接
        } finally {
            exchange.close();
        }
    }
}
