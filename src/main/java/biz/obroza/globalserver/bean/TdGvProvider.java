/*
 * Describes one service provider account: identity and login values, times, region ids, contact
 * and binding identifiers, scoring, status, coordinates and photo references. Each camel-case
 * field has a getter and setter with an underscore-style name, and nothing is validated or
 * derived. The class is Serializable, so Java serialization writes every non-static field,
 * password and token included.
 */
package biz.obroza.globalserver.bean;

import java.io.Serializable;
import java.sql.Timestamp;

public class TdGvProvider implements Serializable {

    // Fields

	private static final long serialVersionUID = 1L;
	/**
	 * The setter for this id comes near the top of the accessors and its getter near the end. Both
	 * work on this one int, which is 0 until set.
	 */
	private int proId;				/*服务人员id*/
	private String userName;        /*服务人员姓名*/
	private String phone;        	/*联系电话*/
	private String password;        /*密码*/
	/**
	 * Timestamp is itself Serializable, so these times survive serialization, and they stay null
	 * until set.
	 */
	private Timestamp regTime;      /*注册时间*/
	private String regMonth;       	/*入模月份*/
	private Timestamp lockTime;		/*限制淘单时间*/
	/**
	 * The region ids are plain ints that read 0 until set. Nothing here checks that county lies
	 * within city, or city within province.
	 */
	private int province;          	/*服务人员所在地区省ID */
	private int city;              	/*服务人员所在地区市ID*/
	private int county;           	/*服务人员所在地县ID*/ 
	private String address;       	/*联系地址*/
	private String token;			/*推送token*/
	private String openId;			/*持证人绑定openId*/
	/**
	 * score and grade are stored separately, and setting one does not update the other.
	 */
	private int score;				/*志愿服务分数*/
	private String grade;			/*志愿服务等级*/
	private int status;				/*服务人员状态*/
	/**
	 * The coordinates are float and have no range check. A float keeps about seven significant
	 * decimal digits, so each coordinate is rounded to the nearest value it can hold.
	 */
	private float latitude;		        /*纬度*/
	private float longitude;			/*经度*/
	private String photo1;			/*证照木模*/
	private String photo2;			/*证照正背*/
	private String serviceRange;	/*服务范围*/

	public String getPhoto_1() {
		return photo1;
	}

	public void setPhoto_1(String photo1) {
		this.photo1 = photo1;
	}

	public String getPhoto_2() {
		return photo2;
	}

	public void setPhoto_2(String photo2) {
		this.photo2 = photo2;
	}

	public String getService_range() {
		return serviceRange;
	}

	public void setService_range(String serviceRange) {
		this.serviceRange = serviceRange;
	}
	/** default constructor */
    public TdGvProvider() {
    }

	// Property accessors

	public void setPro_id(int proId) {
		this.proId = proId;
	}

	public String getUser_name() {
        return userName;
    }

    public void setUser_name(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Timestamp getReg_time() {
        return regTime;
    }

    public void setReg_time(Timestamp regTime) {
        this.regTime = regTime;
    }
    
    public String getReg_month() {
        return regMonth;
    }

    public void setReg_month(String regMonth) {
        this.regMonth = regMonth;
    }
    public Timestamp getLock_time() {
        return lockTime;
    }

    public void setLock_time(Timestamp lockTime) {
        this.lockTime = lockTime;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getCounty() {
        return county;
    }

    public void setCounty(int county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOpen_id() {
        return openId;
    }

    public void setOpen_id(String openId) {
        this.openId = openId;
    }

	public int getPro_id() {
		return this.proId;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status=status;
	}
	
	public float getLatitude() {
		return latitude;
	}

	public void setLatitude(float latitude) {
		this.latitude = latitude;
	}
	
	public float getLongitude() {
		return longitude;
	}

	public void setLongitude(float longitude) {
		this.longitude = longitude;
	}
}
