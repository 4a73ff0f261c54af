/*
 * Builds and sends the connect command: a 26-byte buffer of 6 MAC bytes, 16 key bytes and 4 number
 * bytes is encrypted with a key derived from the fob address, framed by toBytes and passed to
 * GattCallbackHelper.
 */
package com.ttlock.bl.sdk.remote.command;

import com.ttlock.bl.sdk.device.WirelessKeyFob;
import com.ttlock.bl.sdk.remote.api.GattCallbackHelper;
import com.ttlock.bl.sdk.remote.model.ConnectParam;
import com.ttlock.bl.sdk.util.DigitUtil;

public class CommandUtil {
    public static void sendConnect(ConnectParam param, WirelessKeyFob fob){
        byte[] connectTextTemp = new byte[26];

        Command connect = new Command((byte) 0x6F);
        // Any failure while parsing or copying, such as a converted key shorter than 16 bytes,
        // prints a trace and returns, so nothing is sent.
        try {
            connect.setKeyText(fob.getAddress());
            System.arraycopy(DigitUtil.macToBytes(param.getMac()), 0, connectTextTemp, 0, 6);
            System.arraycopy(DigitUtil.stringToBytes(param.getKey()), 0, connectTextTemp, 6, 16);
            //number converted to 4 bytes
            System.arraycopy(DigitUtil.intToBytes(Integer.valueOf(DigitUtil.parseNumber(param.getNumber()))), 0, connectTextTemp, 22, 4);
            connect.encryptAndStore(connectTextTemp);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        GattCallbackHelper.getInstance().sendCommand(connect.toBytes());

    }
}
