/*
 * Builds and parses framed byte commands for the remote. An outgoing frame carries a two-byte
 * header, fixed bytes, the command type at index 9, a length byte at 11, the payload from 12, then
 * a CRC from CodecUtils.crccompute and two trailer bytes. Outgoing commands are made with
 * Command(byte), given a key text through setKeyText, filled by encryptAndStore and serialised by
 * toBytes. The payload key comes from the colon-separated key text: its hex parts are reversed,
 * parsed to bytes and run through AESUtil.encrypt with aesKey, and that result then encrypts the
 * payload.
 */
package com.ttlock.bl.sdk.remote.command;

import com.ttlock.bl.sdk.util.AESUtil;

import java.util.Arrays;

public class Command {
    public void setKeyText(String keyText) {
        this.keyText = keyText;
    }

    private String keyText;
    public byte[] header ;
    public byte commandType ;
     public byte[] data ;
    public byte dataLength ;
    public byte checksum ;
    private boolean valid ;

    public Command(byte commandType){
        header = new byte[2];
        header[0] = 0x7F ;
        header[1] = 0x5A ;
        this.commandType = commandType ;
        data = new byte[0];
        this.dataLength = 0 ;

    }
    /**
     * Frames under 13 bytes, or whose length byte runs past the array, leave data empty and valid
     * false; for example 20 bytes with length 5 copy bytes 12 to 16, and the CRC of bytes 0 to 18
     * is compared with byte 19.
     */
    public Command(byte[] data){
        header = new byte[2];
        if (data == null || data.length < 13) {
            this.data = new byte[0];
            valid = false;
            return;
        }
        header[0] = data[0] ;
        header[1] = data[1] ;
        commandType= data[9];
        dataLength = data[11];
        int length = dataLength & 0xFF;
        if (12 + length > data.length) {
            this.data = new byte[0];
            valid = false;
            return;
        }
        this.data = new byte[length];
        System.arraycopy(data,12,this.data,0,length);
        checksum = data[data.length-1];
        byte[] crcResult = Arrays.copyOf(data, data.length -1);
        valid = (com.scaf.android.client.CodecUtils.crccompute(crcResult)==checksum);
    }
    /**
     *
     * @return Returns a byte array containing the command data.
     */
    public byte[] toBytes(){
        byte[] result;
        // Twelve leading bytes plus the CRC and two trailer bytes; 32 payload bytes give a 47-byte
        // frame with the CRC at index 44, computed over bytes 0 to 43.
        int fixLength = 12 +3;
        result = new byte[fixLength+dataLength];
        result[0] = header[0];
        result[1] = header[1];
        result[2] = 5	;
        result[3] = 3 ;
        result[4] = 2;
        result[5] = 0 ;
        result[6] = 1 ;
        result[7] = 0 ;
        result[8] = 1 ;
        result[9] = commandType;
        result[10] = -91;
        result[11] = dataLength;
        if (this.data!=null && this.data.length>0) {
            System.arraycopy(this.data,0, result,12,this.data.length);
        }

        result[result.length-3] = com.scaf.android.client.CodecUtils.crccompute(Arrays.copyOf(result,result.length-3));

        result[result.length-2] = 13;
        result[result.length-1] = 10 ;
        return result;

    }
    public byte[] parseKeyBytes(){
        // setKeyText must run first, since a null keyText throws here; the parts are reversed in
        // place, so "0A:0B" becomes the bytes 0x0B, 0x0A before AESUtil.encrypt, and a non-hex
        // part throws NumberFormatException.
        byte[] aesKeyArray = hexToBytes(reverseArray(keyText.split(":")));

        byte[] actualKeyBytes = AESUtil.encrypt (aesKeyArray, aesKey);
        return actualKeyBytes;

    }


    public byte getCommandType() {
        return commandType;
    }
    public  byte[] encryptKeyBytes(){
        return encrypt(parseKeyBytes());

    }
    public byte[] encrypt(byte[] keyBytes){

        return AESUtil.decrypt(this.data,keyBytes);

    }
    public byte[] hexToBytes(String[] hexArray){
        if(hexArray == null)
            return null;
        byte[] bytes = new byte[hexArray.length];
        for(int i = 0;i< hexArray.length;i++){
            Integer bt = Integer.valueOf(hexArray[i],16);
            bytes[i] = bt.byteValue();
        }
        return  bytes;


    }
    public String[] reverseArray(String[] array){
        if(array==null)
            return array;
        int count = array.length;
        for(int i =0 ;i< count/2;i++){
            String val = array[i];
            array[i] = array[count-i-1];
            array[count-i-1] = val;
        }
        return array;


    }
    // 16-byte AES key used to derive the fob key in parseKeyBytes
    static public byte[] aesKey =new byte[]{0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00
            ,0x00,0x00,0x00,0x00,0x00,0x00,0x00, 0x00};

    public void encryptAndStore(byte[] data){
        byte[] key = parseKeyBytes();
        storeEncrypted(data,key);
    }
    public void storeEncrypted(byte[] data,byte[] key){
        this.data = AESUtil.encrypt(data, key);
        // The cast keeps only the low 8 bits of the length.
        this.dataLength = (byte) this.data.length;
    }
}
