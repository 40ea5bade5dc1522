/*
 * Payment request fields held as a LinkedHashMap, with one setter per fixed upper-case key.
 * Iteration follows the order in which each key was first set, and ParamsUtil joins and signs the
 * fields in exactly that order, so reordering setter calls changes the signed string. Setting a
 * key again replaces its value without moving it. Values are stored as given, null included.
 */
package com.zalrivex.bestsdkmodule;

import java.util.LinkedHashMap;

//翼支付下单和支付的参数，按设置的顺序
public class Model extends LinkedHashMap<String, String> {

	/**
	 * Example: setMERCHANTID("M1") then setORDERSEQ("S1") joins as "MERCHANTID=M1&ORDERSEQ=S1"; a
	 * later setMERCHANTID("M2") still leaves MERCHANTID first.
	 */
	public void setMERCHANTID(String value) { put("MERCHANTID", value); }
	public void setMERCHANTPWD(String value) { put("MERCHANTPWD", value); }
	public void setORDERAMOUNT(String value) { put("ORDERAMOUNT", value); }
	public void setACCOUNTID(String value) { put("ACCOUNTID", value); }
	public void setBUSITYPE(String value) { put("BUSITYPE", value); }
	public void setORDERSEQ(String value) { put("ORDERSEQ", value); }
	public void setORDERTIME(String value) { put("ORDERTIME", value); }
	public void setORDERVALIDITYTIME(String value) { put("ORDERVALIDITYTIME", value); }
	public void setCUSTOMERID(String value) { put("CUSTOMERID", value); }
	public void setPRODUCTAMOUNT(String value) { put("PRODUCTAMOUNT", value); }
	public void setPRODUCTDESC(String value) { put("PRODUCTDESC", value); }
	public void setATTACHAMOUNT(String value) { put("ATTACHAMOUNT", value); }
	public void setCURTYPE(String value) { put("CURTYPE", value); }
	public void setBACKMERCHANTURL(String value) { put("BACKMERCHANTURL", value); }
	public void setPRODUCTID(String value) { put("PRODUCTID", value); }
	public void setUSERIP(String value) { put("USERIP", value); }
	public void setDIVDETAILS(String value) { put("DIVDETAILS", value); }
	public void setORDERREQTRANSEQ(String value) { put("ORDERREQTRANSEQ", value); }
	public void setSERVICE(String value) { put("SERVICE", value); }
	public void setSIGNTYPE(String value) { put("SIGNTYPE", value); }
	public void setSUBJECT(String value) { put("SUBJECT", value); }
	public void setSWTICHACC(String value) { put("SWTICHACC", value); }
	public void setOTHERFLOW(String value) { put("OTHERFLOW", value); }
	public void setSIGN(String value) { put("SIGN", value); }
}
