/*
 * Keeps saved login accounts and the last user name in the app's private files directory.
 * readLoginList deserializes LoginAccount objects from login_info in order. saveLogin moves the
 * given user name to the front, writes the name to .ccplay on a background thread and rewrites
 * login_info, which keeps at most the first five entries. readUsernameFile reads that name back.
 * getLastUsername instead reads the username key of a SharedPreferences file. saveScreenshot
 * inserts a bitmap into the media store and returns a message text.
 */
package com.garnorio.ccpay.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.garnorio.ccpay.bean.LoginAccount;
import com.garnorio.ccpay.sdk.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class LoginInfoStore {

    /**
     * Lazily created singleton; creation runs under the class lock, so concurrent first calls
     * still create only one instance.
     */
    private static LoginInfoStore instance = null;

    public static LoginInfoStore getInstance() {

        synchronized (LoginInfoStore.class) {

            if (instance == null) {
                instance = new LoginInfoStore();
            }
        }

        return instance;
    }

    /**
     * 读取之前登陆过的用户名和密码（有序，已登陆的最新的账号密码在最前面，依次往后） 最大5个账户，最新一个在第一个
     */
    public List<LoginAccount> readLoginList(Context context) {
        List<LoginAccount> loginAccounts = new ArrayList<>();
        try {
            File file = new File(context.getFilesDir(), "login_info");
            // When the file is missing it is created empty and an empty list is returned.
            if (file.exists()) {
                FileInputStream fileIn = null;
                ObjectInputStream in = null;
                try {
                    fileIn = new FileInputStream(file);
                    in = new ObjectInputStream(fileIn);
                    // Reads until readObject throws at the end of the stream. The empty catch
                    // swallows that, so the entries read so far are returned. An empty file fails
                    // already in the ObjectInputStream constructor, giving an empty list, and an
                    // unreadable entry ends the list early.
                    while (true) {
                        Object object = in.readObject();
                        if (object != null) {
                            loginAccounts.add((LoginAccount) object);
                        } else {
                            break;
                        }
                    }
                } catch (Exception e) {
                } finally {
                    // 读到文件末尾时以异常退出循环，在这里关闭
                    try {
                        if (in != null) {
                            in.close();
                        }
                        if (fileIn != null) {
                            fileIn.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    file.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        } catch (Exception e) {
        }
        return loginAccounts;
    }

    /**
     * 保存一条登陆信息到登陆账号文件中 去重
     */
    public void saveLogin(Context context, String userName, String password) {
        List<LoginAccount> loginAccounts = readLoginList(context);
        // Matching is exact and case-sensitive. break is needed because removing inside a for-each
        // makes the next iteration throw ConcurrentModificationException.
        for (LoginAccount account : loginAccounts) {
            if (account.getUserName().equals(userName)) {
                loginAccounts.remove(account);
                break;
            }
        }
        // 处理掉重复账号后 把最新的账号密码重新放到最前面
        LoginAccount newAccount = new LoginAccount();
        newAccount.setUserName(userName);
        newAccount.setPassword(password);
        // The newest login goes to index 0. writeLoginList keeps indexes 0 to 4, so saving a sixth
        // distinct account drops the oldest.
        loginAccounts.add(0, newAccount);
        // writeUsernameFile returns as soon as its thread starts, so .ccplay may be written after
        // login_info.
        writeUsernameFile(context, userName);
        writeLoginList(context, loginAccounts);
    }

    /**
     * 读取列表取出最新账号 更新其密码后再重新存入列表中
     */
    public void updateLatestPassword(Context context, String newPassword) {
        List<LoginAccount> loginAccounts = readLoginList(context);
        // With no saved accounts, the empty list is still written back, leaving only a stream
        // header in the file.
        if (!loginAccounts.isEmpty()) {
            LoginAccount newAccount = loginAccounts.get(0);
            newAccount.setPassword(newPassword);
        }
        writeLoginList(context, loginAccounts);
    }

    /**
     * 将登陆列表更新到文件中，最多5个最新的账号密码
     */
    public void writeLoginList(Context context, List<LoginAccount> loginAccounts) {
        try {
            File file = new File(context.getFilesDir(), "login_info");
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Opening the output stream truncates the file, so the new list fully replaces the old
            // contents.
            FileOutputStream fo = new FileOutputStream(file);
            ObjectOutputStream out = new ObjectOutputStream(fo);
            // Counts the objects written and stops after the fifth; e.g. a list of 7 writes
            // entries 0 to 4.
            int i = 0;
            for (LoginAccount object : loginAccounts) {
                out.writeObject(object);
                i++;
                if (i == 5) {
                    break;
                }
            }
            out.close();
            fo.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将上次登陆的用户名存入应用私有目录
     */
    public void writeUsernameFile(final Context context, final String username) {
        // The write runs on a new thread so the caller does not wait on disk I/O; any failure is
        // dropped without a message.
        new Thread(new Runnable() {

            @Override
            public void run() {
                FileOutputStream fos = null;
                try {
                    File userIdFile = new File(
                            context.getFilesDir(), ".ccplay");
                    if (!userIdFile.exists()) {
                        userIdFile.createNewFile();
                    }
                    fos = new FileOutputStream(userIdFile);
                    // getBytes uses the default charset, and readUsernameFile decodes with
                    // InputStreamReader's default, so both sides match on the same device.
                    fos.write(username.getBytes());
                } catch (Exception e) {
                } finally {
                    if (fos != null)
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                }
            }
        }).start();
    }

    /**
     * 读取上次登陆过的用户名
     */
    public String readUsernameFile(Context context) {
        BufferedReader br = null;
        String userName = null;
        InputStreamReader inputReader = null;
        InputStream is = null;
        try {
            File file = new File(context.getFilesDir(),
                    ".ccplay");
            if (file.exists()) {
                is = new FileInputStream(file);
                inputReader = new InputStreamReader(is);
                br = new BufferedReader(inputReader);
                // Only the first line is returned; the result is null when the file is missing,
                // empty or unreadable.
                userName = br.readLine();
            }
        } catch (Exception e) {
        } finally {
            // Closing br also closes the reader and stream it wraps; the later closes repeat that
            // without effect.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputReader != null) {
                try {
                    inputReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return userName;
    }

    public static String getLastUsername(Context context) {
        // Returns "" when nothing is stored under the username key.
        return getPreferences(context).getString("username", "");
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("username", Context.MODE_PRIVATE);
    }

    public static String saveScreenshot(Context context, Bitmap bitmap) {
        try {
            // insertImage returns the new content URI as a string, or null when the insert fails.
            // Only that outcome picks which message is returned; the URI itself is not returned.
            String url = MediaStore.Images.Media.insertImage(
                    context.getContentResolver(), bitmap, "", "");
            if (TextUtils.isEmpty(url)) {
                return context.getString(R.string.lion_toast_screenshot_fail_saved);
            } else {
                return context.getString(R.string.lion_toast_screenshot_successfully_saved);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return context.getString(R.string.lion_toast_screenshot_fail_saved);
        }
    }

}
