package com.unicom.game.remoting.protos;

import unnamed.Descriptor;
import unnamed.DescriptorAssigner;
import unnamed.FieldAccessorTable;
import unnamed.FileDescriptor;

public final class UserCenter {
	private static Descriptor userDynamicDescriptor;
	private static FileDescriptor descriptor;
	private static FieldAccessorTable userDynamicAccessorTable;
	private static Descriptor accountInfoRequestDescriptor;
	private static FieldAccessorTable accountInfoRequestAccessorTable;
	private static Descriptor accountInfoResponseDescriptor;
	private static FieldAccessorTable accountInfoResponseAccessorTable;
	private static Descriptor fourthMessageDescriptor;
	private static FieldAccessorTable fourthMessageAccessorTable;
	private static Descriptor fifthMessageDescriptor;
	private static FieldAccessorTable fifthMessageAccessorTable;
	private static Descriptor modifyDetailResponseDescriptor;
	private static FieldAccessorTable modifyDetailResponseAccessorTable;

	// Builds the file descriptor from the serialized descriptor data and its dependencies
	static {
		String[] descriptorData = {"",
				""};
		DescriptorAssigner assigner = new DescriptorAssigner();
		FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new FileDescriptor[]{Community.getDescriptor(), Base.getDescriptor()}, assigner);
	}

	public static Descriptor getUserDynamicDescriptor() {
		return userDynamicDescriptor;
	}

	public static FileDescriptor getDescriptor() {
		return descriptor;
	}

	public static FieldAccessorTable getUserDynamicAccessorTable() {
		return userDynamicAccessorTable;
	}

	public static void setUserDynamicDescriptor(Descriptor value) {
		UserCenter.userDynamicDescriptor = value;
	}

	public static void setDescriptor(FileDescriptor value) {
		UserCenter.descriptor = value;
	}

	public static void setUserDynamicAccessorTable(FieldAccessorTable value) {
		UserCenter.userDynamicAccessorTable = value;
	}

	public static Descriptor getAccountInfoRequestDescriptor() {
		return accountInfoRequestDescriptor;
	}

	public static FieldAccessorTable getAccountInfoRequestAccessorTable() {
		return accountInfoRequestAccessorTable;
	}

	public static void setAccountInfoRequestDescriptor(Descriptor value) {
		UserCenter.accountInfoRequestDescriptor = value;
	}

	public static void setAccountInfoRequestAccessorTable(FieldAccessorTable value) {
		UserCenter.accountInfoRequestAccessorTable = value;
	}

	public static Descriptor getAccountInfoResponseDescriptor() {
		return accountInfoResponseDescriptor;
	}

	public static FieldAccessorTable getAccountInfoResponseAccessorTable() {
		return accountInfoResponseAccessorTable;
	}

	public static void setAccountInfoResponseDescriptor(Descriptor value) {
		UserCenter.accountInfoResponseDescriptor = value;
	}

	public static void setAccountInfoResponseAccessorTable(FieldAccessorTable value) {
		UserCenter.accountInfoResponseAccessorTable = value;
	}

	public static Descriptor getFourthMessageDescriptor() {
		return fourthMessageDescriptor;
	}

	public static FieldAccessorTable getFourthMessageAccessorTable() {
		return fourthMessageAccessorTable;
	}

	public static void setFourthMessageDescriptor(Descriptor value) {
		UserCenter.fourthMessageDescriptor = value;
	}

	public static void setFourthMessageAccessorTable(FieldAccessorTable value) {
		UserCenter.fourthMessageAccessorTable = value;
	}

	public static Descriptor getFifthMessageDescriptor() {
		return fifthMessageDescriptor;
	}

	public static FieldAccessorTable getFifthMessageAccessorTable() {
		return fifthMessageAccessorTable;
	}

	public static void setFifthMessageDescriptor(Descriptor value) {
		UserCenter.fifthMessageDescriptor = value;
	}

	public static void setFifthMessageAccessorTable(FieldAccessorTable value) {
		UserCenter.fifthMessageAccessorTable = value;
	}

	public static Descriptor getModifyDetailResponseDescriptor() {
		return modifyDetailResponseDescriptor;
	}

	public static FieldAccessorTable getModifyDetailResponseAccessorTable() {
		return modifyDetailResponseAccessorTable;
	}

	public static void setModifyDetailResponseDescriptor(Descriptor value) {
		UserCenter.modifyDetailResponseDescriptor = value;
	}

	public static void setModifyDetailResponseAccessorTable(FieldAccessorTable value) {
		UserCenter.modifyDetailResponseAccessorTable = value;
	}
}
