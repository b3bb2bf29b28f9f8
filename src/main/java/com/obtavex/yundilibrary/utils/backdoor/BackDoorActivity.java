/*
 * Offers a screen that saves user-entered HTTP and socket address overrides to shared preferences
 * and copies an app database to external storage. onCreate inflates the layout and wires two
 * buttons. One button calls exportDatabse with a fixed name. The other checks and saves the
 * addresses, shows a toast and closes the screen. The preference keys are public static fields, so
 * other classes can read the saved values under the same keys.
 */
package com.obtavex.yundilibrary.utils.backdoor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.obtavex.yundilibrary.baselib.R;
import com.obtavex.yundilibrary.utils.SPUtils;
import com.obtavex.yundilibrary.utils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public class BackDoorActivity extends Activity{

    public static String HTTP_URL_CONFIG = "HTTP_URL_CONFIG";
    public static String SOCKET_URL_CONFIG = "SOCKET_URL_CONFIG";
    boolean enabled = true;
    Spinner spinner;
    EditText httpUrlInput;
    EditText socketUrlInput;
    Button sureButton;
    Button copyDbButton;
    LinearLayout rootLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_door);
        copyDbButton = (Button) findViewById(R.id.button_copy_db2sdcard);
        copyDbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportDatabse("test.db");
            }
        });
        httpUrlInput = (EditText) findViewById(R.id.et_http);
        socketUrlInput = (EditText) findViewById(R.id.et_socket);
        sureButton = (Button) findViewById(R.id.btn_sure);
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shttp =  httpUrlInput.getText().toString();
                String ssocket =  socketUrlInput.getText().toString();
                // Only the HTTP field is checked, so an empty socket value is still saved
                // alongside a non-empty HTTP address.
                if (!TextUtils.isEmpty(shttp) ) {
                    if(!shttp.startsWith("http://") && !shttp.startsWith("https://"))
                        shttp =  "http://"+ shttp;
                    SPUtils.put(HTTP_URL_CONFIG, shttp);
                    SPUtils.put(SOCKET_URL_CONFIG, ssocket);
                    ToastUtils.showCustomMessage("修改成功1! Http:" + shttp + " Socket:" + ssocket);
                    finish();
                }else {
                    ToastUtils.showCustomMessage("修改失败! Http 或 Socket为空");
                }
            }
        });
    }
    private void placeholder(){

    }


    public boolean getSelection(String shttp,String socket,String message) {
        if (shttp == null) return false;
        if (shttp.contains(socket) && shttp.contains(message)) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * 需要先保存到sdcard上本应用的文件夹（getExternalFilesDir），然后再用db browser for sqlite等工具来查看数据库。
     * @param dbName 待读取数据库的名称
     */
    public void exportDatabse(String dbName){
        try {
            File sd = getExternalFilesDir(null);
            File data = Environment.getDataDirectory();

            if (sd.canWrite()) {

                // This path is joined under the data directory, so with a data directory of /data
                // it resolves to /data/data/<package>/databases/<dbName>, and File normalizes the
                // doubled slashes.
                final String inFileName = "//data//" + getPackageName()+ "//databases//" + dbName;


                File dbFile = new File(data, inFileName);
                // Every export writes the same file, yd/backupname.db, in the app's external files
                // folder, whatever dbName is.
                File backupDB = new File(sd, "/yd/backupname.db");

                if (dbFile.exists()) {
                    // Creates the yd folder on the first export so the output stream can open.
                    backupDB.getParentFile().mkdirs();

                    FileChannel src = new FileInputStream(dbFile).getChannel();
                    FileChannel dst = new FileOutputStream(backupDB).getChannel();
                    // Copies the whole file in one transfer from position 0; when the source file
                    // does not exist, nothing is written.
                    dst.transferFrom(src, 0, src.size());
                    src.close();
                    dst.close();
                }
            }
        } catch (Exception e) {

        }
    }
}
