/*
 * Column-major 4x4 float matrix, translation in m[12..14], used for rotations, projections and the
 * view transform. Scratch matrices and vectors are static and shared by every instance, so each
 * method that uses them locks the static sync object; the lock is reentrant, letting those methods
 * call multiply. rotate, translate and scale post-multiply (this = this * R), while the preRotate
 * methods pre-multiply. normalize, setYawPitchRoll, yaw, pitch and roll treat the 3x3 block as a
 * rotation whose columns are the local axes.
 */
package com.quavinex.ascapeplayer;

class Matrix44f {
    private static final Matrix44f sync = new Matrix44f();
    public float m[] = new float[16];

    Matrix44f() {
        identity();
    }    
    
    public void set(Matrix44f a) {
        for(int i = 0; i < 16; i++) {
            m[i] = a.m[i];
        }
    }

    /**
     * Transposes only the 3x3 block and leaves the rest identity, dropping translation; this is
     * the inverse only when a is a pure rotation.
     */
    public void setInverse(Matrix44f a) {
        identity();
        m[0] = a.m[0];
        m[1] = a.m[4];
        m[2] = a.m[8];
        m[4] = a.m[1];
        m[5] = a.m[5];
        m[6] = a.m[9];
        m[8] = a.m[2];
        m[9] = a.m[6];
        m[10] = a.m[10];
    }
    
    public void zero() {
        for(int i = 0; i < 16; i++) {
            m[i] = 0;
        }
    }

    public void identity() {
        zero();
        m[0] = m[5] = m[10] = m[15] = 1;
    }

    public static void unitTest() {
    }
    
    private static Matrix44f temp = new Matrix44f();
    private static Matrix44f ma = new Matrix44f();
    private static Matrix44f mb = new Matrix44f();
    

    /**
     * Computes a * b column-major: entry (row j, column i) is a's row j times b's column i.
     * Copying both inputs first lets this be a or b.
     */
    public void multiply(Matrix44f a, Matrix44f b) {
        synchronized (sync) {
            Matrix44f ma = sync.ma;
            Matrix44f mb = sync.mb;
            ma.set(a);
            mb.set(b);
            zero();
            for(int i = 0; i < 4; i++) {
                for(int j = 0; j < 4; j++) {
                    for(int k=0;k<4;k++) {
                        m[i*4+j] += ma.m[k*4+j]*mb.m[i*4+k];
                    }
                }
            }
        }
    }

    public void multiply(Matrix44f a) {
        multiply(this,a);
    }
    /**
     * The lock keeps another thread from refilling temp before multiply copies it.
     */
    public void multiplyInverse(Matrix44f a) {
        synchronized (sync) {
            temp.setInverse(a);
            multiply(this,temp);
        }
    }

	/**
	 * Maps the box to [-1, 1] with z flipped; x from 0 to 2 gives m[0] = 1 and m[12] = -1, so x =
	 * 2 lands on 1. Equal bounds divide by zero.
	 */
	public void ortho(float xMin,float xMax,float yMin,float yMax,float zMin,float zMax) {
		zero();
		m[0] = 2/(xMax-xMin);
		m[5] = 2/(yMax-yMin);
		m[10] = -2/(zMax-zMin);
		m[12] = -(xMax+xMin)/(xMax-xMin);
		m[13] = -(yMax+yMin)/(yMax-yMin);
		m[14] = -(zMax+zMin)/(zMax-zMin);
		m[15] = 1;
	}
	
	public void ortho(float xMin,float xMax,float yMin,float yMax) {
		ortho(xMin,xMax,yMin,yMax,-1,1);
	}
	
	/**
	 * fov is the vertical angle in degrees and f the cotangent of its half, so 90 gives f = 1;
	 * m[11] = -1 moves -z into w for the perspective divide, and m[15] stays 0.
	 */
	public void perspective(float fov, float aspect, float nearPlane, float farPlane) {
		float f = 1.0f/(float)Math.tan(0.5f*fov*(Math.PI/180));
		zero();
		m[0] = f/aspect;
		m[5] = f;
		m[10] = (farPlane+nearPlane)/(nearPlane-farPlane);
		m[14]	= (2*farPlane*nearPlane)/(nearPlane-farPlane);
		m[11] = -1;
	}
	
	public void translate(float x, float y, float z) {
		synchronized (sync) {
			temp.identity();
			temp.m[12] = x;
			temp.m[13] = y;
			temp.m[14] = z;
			multiply(temp);
		}
	}

	public void scale(float s) {
		synchronized (sync) {
			temp.identity();
			temp.m[0] = s;
			temp.m[5] = s;
			temp.m[10] = s;
			multiply(temp);
		}
	}

	public void rotate(float [] r) {
		synchronized (sync) {
			temp.identity();
			temp.m[0] = r[0];
			temp.m[1] = r[1];
			temp.m[2] = r[2];

			temp.m[4] = r[3];
			temp.m[5] = r[4];
			temp.m[6] = r[5];

			temp.m[8] = r[6];
			temp.m[9] = r[7];
			temp.m[10] = r[8];

			multiply(temp);
		}
	}

	public void rotateX(float angleRad) {
		synchronized (sync) {
			temp.identity();
			temp.m[5] =  (float)Math.cos(angleRad);
			temp.m[6] =  (float)Math.sin(angleRad);
			temp.m[9] =  -(float)Math.sin(angleRad);
			temp.m[10] = (float)Math.cos(angleRad);
			multiply(temp);
		}
	}

	
	public void rotateY(float angleRad) {
		synchronized (sync) {
			temp.identity();
			temp.m[0] =  (float)Math.cos(angleRad);
			temp.m[2] =  -(float)Math.sin(angleRad);
			temp.m[8] =  (float)Math.sin(angleRad);
			temp.m[10] = (float)Math.cos(angleRad);
			multiply(temp);
		}
	}
	
	public void rotateZ(float angleRad) {
		synchronized (sync) {
			temp.identity();
			temp.m[0] =  (float)Math.cos(angleRad);
			temp.m[1] =  (float)Math.sin(angleRad);
			temp.m[4] =  -(float)Math.sin(angleRad);
			temp.m[5] = (float)Math.cos(angleRad);
			multiply(temp);
		}
	}

	/**
	 * Rodrigues rotation about the axis, written column-major and post-multiplied; the caller's
	 * axis is normalized in place.
	 */
	public void rotate(Vec3f axis, float angle) {
		//rotation around an arbitrary axis
		synchronized (sync) {
			temp.identity();
			axis.setNormalize();
			float u = axis.x, v = axis.y, w = axis.z;
			float rcos = (float)Math.cos(angle);
			float rsin = (float)Math.sin(angle);
			float ircos = 1 - rcos;

			temp.m[0] = u*u*ircos + rcos;
			temp.m[1] = w*rsin + v*u*ircos;
			temp.m[2] = -v*rsin + w*u*ircos;

			temp.m[4] = -w*rsin + u*v*ircos;
			temp.m[5] = v*v*ircos + rcos;
			temp.m[6] = u*rsin + w*v*ircos;

			temp.m[8] = v*rsin + u*w*ircos;
			temp.m[9] = -u*rsin + v*w*ircos;
			temp.m[10] = w*w*ircos + rcos;

			multiply(temp);
		}
	}

    /**
     * Same rotation as rotateX applied on the left, so it turns about the parent frame's axes
     * rather than the local ones.
     */
    public void preRotateX(float angleRad) {
        synchronized (sync) {
            temp.identity();
            temp.m[5] =  (float)Math.cos(angleRad);
            temp.m[6] =  (float)Math.sin(angleRad);
            temp.m[9] =  -(float)Math.sin(angleRad);
            temp.m[10] = (float)Math.cos(angleRad);
            multiply(temp,this);
        }
    }

	public void preRotateY(float angleRad) {
		synchronized (sync) {
			temp.identity();
			temp.m[0] =  (float)Math.cos(angleRad);
			temp.m[2] =  -(float)Math.sin(angleRad);
			temp.m[8] =  (float)Math.sin(angleRad);
			temp.m[10] = (float)Math.cos(angleRad);
			multiply(temp,this);
		}
	}
	
	public void preRotateZ(float angleRad) {
		synchronized (sync) {
			temp.identity();
			temp.m[0] =  (float)Math.cos(angleRad);
			temp.m[1] =  (float)Math.sin(angleRad);
			temp.m[4] =  -(float)Math.sin(angleRad);
			temp.m[5] = (float)Math.cos(angleRad);
			multiply(temp,this);
		}
	}

    public boolean validateRotation() {
        boolean error = false;
        return !error;
    }

    private static Vec3f normalize_x = new Vec3f();
    private static Vec3f normalize_y = new Vec3f();
    private static Vec3f normalize_z = new Vec3f();
    private static Vec3f normalize_w = new Vec3f();
	/**
	 * Keeps Z's direction, rebuilds X from Y x Z and Y from Z x X to remove skew from rounding,
	 * and resets translation and the bottom row, so the result is a pure rotation.
	 */
	public void normalize() {
		boolean validate = true;
		boolean error = false;
		synchronized(sync) {
			if (validate) error = error || !validateRotation();
	
			if (error) {
				Util.log("Matrix44f reboot!");
				debug("bad matrix");
				throw new RuntimeException("MATRIX IS BROKEN");
			}
	
			Vec3f x = sync.normalize_x;
			Vec3f y = sync.normalize_y;
			Vec3f z = sync.normalize_z;
			Vec3f w = sync.normalize_w;
			
			x.set(m[0],m[1],m[2]);
			y.set(m[4],m[5],m[6]);
			z.set(m[8],m[9],m[10]);
			w.set(m[12],m[13],m[14]);		
			
			z.setNormalize();
			x.setCrossProdN(y,z);
			y.setCrossProdN(z,x);
			
			m[0] = x.x;
			m[1] = x.y;
			m[2] = x.z;
			m[3] = 0;
			
			m[4] = y.x;
			m[5] = y.y;
			m[6] = y.z;
			m[7] = 0;
			
			m[8] = z.x;
			m[9] = z.y;
			m[10] = z.z;
			m[11] = 0;
			
			m[12] = 0;
			m[13] = 0;
			m[14] = 0;
			m[15] = 1;
		}        
	}

	public void debug(String name) {        
		String s = name;
		for(int i = 0; i < 16; i++) {
			if (i % 4 == 0) s += "\n.    ";
			s = s + String.format("%+5.2f  ",m[i]);
		}
		Util.log(s);
	}
	
	public void setX(Vec3f x) {
		m[0] = x.x;
		m[1] = x.y;
		m[2] = x.z;
	}
	
	public void setY(Vec3f y) {
		m[4] = y.x;
		m[5] = y.y;
		m[6] = y.z;
	}
	
	public void setZ(Vec3f z) {
		m[8] = z.x;
		m[9] = z.y;
		m[10] = z.z;
	}
	
	public void setW(Vec3f w) {
		m[12] = w.x;
		m[13] = w.y;
		m[14] = w.z;
	}

	private Vec3f xtmp, ytmp, ztmp, wtmp;
	/**
	 * Returns a vector cached per instance and overwritten by the next getX on this matrix; copy
	 * it before calling again.
	 */
	public Vec3f getX() {
		synchronized(sync) {
			if (xtmp == null) xtmp = new Vec3f();
			xtmp.set(m[0],m[1],m[2]);
			return xtmp;
		}
	}
	
	public Vec3f getY() {
		synchronized(sync) {
			if (ytmp == null) ytmp = new Vec3f();
			ytmp.set(m[4],m[5],m[6]);
			return ytmp;
		}
	}
	
	public Vec3f getZ() {
		synchronized(sync) {
			if (ztmp == null) ztmp = new Vec3f();
			ztmp.set(m[8],m[9],m[10]);
			return ztmp;
		}
	}
	
	public Vec3f getW() {
		synchronized(sync) {
			if (wtmp == null) wtmp = new Vec3f();
			wtmp.set(m[12],m[13],m[14]);
			return wtmp;
		}
	}	
	
	/**
	 * Resets to identity and post-multiplies yaw about Y, -pitch about X and -roll about Z, so a
	 * vector is rolled first and yawed last.
	 */
	public void setYawPitchRoll(float yaw, float pitch, float roll) {
		identity();
		rotateY(yaw);
		rotateX(-pitch);
		rotateZ(-roll);		
	}
	

	/**
	 * Yaw and pitch come from the Z column alone.
	 */
	public float yaw() {
		return getZ().yaw();
	}
	
	public float pitch() {
		return getZ().pitch();
	}
	
	private static Matrix44f tempRoll = new Matrix44f();
	/**
	 * Builds a matrix with the same yaw and pitch but no roll in the shared tempRoll, projects
	 * this matrix's Y axis onto its X and Y, and takes atan2, which is 0 when the Y axes match.
	 */
	public float roll() {
		synchronized(sync) {
			float yaw = yaw();
			float pitch = pitch();
			tempRoll.setYawPitchRoll(yaw, pitch, 0);
			Vec3f y = getY();
			float dx = tempRoll.getX().dotProduct(y);
			float dy = tempRoll.getY().dotProduct(y);
			return (float)Math.atan2(dx,dy);
		}
	}

	//no translate
	void xformVector(Vec3f dst, Vec3f src) {
		// Uses only the 3x3 block, each column weighted by one source component; src is read
		// first, so dst may be src.
		float x = src.x, y = src.y, z = src.z;
    	dst.x = m[0]*x + m[4]*y + m[8]*z;
    	dst.y = m[1]*x + m[5]*y + m[9]*z;
    	dst.z = m[2]*x + m[6]*y + m[10]*z;
	}

}
