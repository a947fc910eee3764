/*
 * Keeps the descriptor for the user center protobuf file, plus a message descriptor and field
 * accessor table for each of its messages, in static fields with public getters and setters. The
 * static block builds the file descriptor from serialized data, linked against the Community and
 * Base file descriptors, and gives it to a DescriptorAssigner. The message classes read their
 * descriptor and table through these getters. Each field starts null, and within this class only
 * its setter changes it.
 */
package com.unicom.game.remoting.protos;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import unnamed.DescriptorAssigner;

public final class UserCenter {
	private static Descriptor userDynamicDescriptor;
	/**
	 * Stays null unless setDescriptor is called.
	 */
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
		// Calling the dependencies' descriptor getters first makes their classes initialize. The
		// library then builds this file's descriptor against them and passes the result to the
		// assigner.
		FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new FileDescriptor[]{Community.getDescriptor(), Base.getFileDescriptor()}, assigner);
	}

	/**
	 * The UserDetail accessors read and write the userDynamic fields.
	 */
	public static Descriptor getUserDetailDescriptor() {
		return userDynamicDescriptor;
	}

	public static FileDescriptor getDescriptor() {
		return descriptor;
	}

	public static FieldAccessorTable getUserDetailAccessorTable() {
		return userDynamicAccessorTable;
	}

	public static void setUserDetailDescriptor(Descriptor value) {
		UserCenter.userDynamicDescriptor = value;
	}

	public static void setDescriptor(FileDescriptor value) {
		UserCenter.descriptor = value;
	}

	public static void setUserDetailAccessorTable(FieldAccessorTable value) {
		UserCenter.userDynamicAccessorTable = value;
	}

	/**
	 * The UserDynamic accessors read and write the accountInfoRequest fields, not the userDynamic
	 * ones.
	 */
	public static Descriptor getUserDynamicDescriptor() {
		return accountInfoRequestDescriptor;
	}

	public static FieldAccessorTable getUserDynamicAccessorTable() {
		return accountInfoRequestAccessorTable;
	}

	public static void setUserDynamicDescriptor(Descriptor value) {
		UserCenter.accountInfoRequestDescriptor = value;
	}

	public static void setUserDynamicAccessorTable(FieldAccessorTable value) {
		UserCenter.accountInfoRequestAccessorTable = value;
	}

	/**
	 * UserCenter$AccountInfoResponse reads this through getDescriptor, and the table below through
	 * internalGetFieldAccessorTable. Both are null until their setters run.
	 */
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

	/**
	 * The ModifyMoodResponse accessors read and write the fourthMessage fields.
	 */
	public static Descriptor getModifyMoodResponseDescriptor() {
		return fourthMessageDescriptor;
	}

	public static FieldAccessorTable getModifyMoodResponseAccessorTable() {
		return fourthMessageAccessorTable;
	}

	public static void setModifyMoodResponseDescriptor(Descriptor value) {
		UserCenter.fourthMessageDescriptor = value;
	}

	public static void setModifyMoodResponseAccessorTable(FieldAccessorTable value) {
		UserCenter.fourthMessageAccessorTable = value;
	}

	/**
	 * The UploadAvatarResponse accessors read and write the fifthMessage fields.
	 */
	public static Descriptor getUploadAvatarResponseDescriptor() {
		return fifthMessageDescriptor;
	}

	public static FieldAccessorTable getUploadAvatarResponseAccessorTable() {
		return fifthMessageAccessorTable;
	}

	public static void setUploadAvatarResponseDescriptor(Descriptor value) {
		UserCenter.fifthMessageDescriptor = value;
	}

	public static void setUploadAvatarResponseAccessorTable(FieldAccessorTable value) {
		UserCenter.fifthMessageAccessorTable = value;
	}

	/**
	 * UserCenter$ModifyDetailResponse reads this descriptor and the table below. Both must be set
	 * before that class's getDescriptor or reflection is used.
	 */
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
